/*
 * Holds a payload in DataBean that keeps several values both as text and as doubles, each with its
 * own getter and setter. The text and numeric forms are separate fields, so setting finished_milk
 * does not update finished_milk_num and the two can disagree. Numeric fields default to 0.0 and
 * text fields to null.
 */
package com.obriza.client.bean;

public class ShareMilkBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text forms of the two quantities; the matching _num doubles below must be set on their
         * own.
         */
        private String finished_milk;
        private String breast_milk;
        private double finished_milk_num;
        private double breast_milk_num;
        /**
         * Doubles use binary floating point, so subtracting already_dhc_num from total_dhc_num
         * with values 0.3 and 0.1 yields 0.19999999999999998; round before display.
         */
        private double milk_to_dhcnum;
        private double already_dhc_num;
        private double total_dhc_num;

        public String getFinished_milk() {
            return finished_milk;
        }

        public void setFinished_milk(String finished_milk) {
            this.finished_milk = finished_milk;
        }

        public String getBreast_milk() {
            return breast_milk;
        }

        public void setBreast_milk(String breast_milk) {
            this.breast_milk = breast_milk;
        }

        public double getFinished_milk_num() {
            return finished_milk_num;
        }

        public void setFinished_milk_num(double finished_milk_num) {
            this.finished_milk_num = finished_milk_num;
        }

        public double getBreast_milk_num() {
            return breast_milk_num;
        }

        public void setBreast_milk_num(double breast_milk_num) {
            this.breast_milk_num = breast_milk_num;
        }

        public double getAlready_dhc_num() {
            return already_dhc_num;
        }

        public void setAlready_dhc_num(double already_dhc_num) {
            this.already_dhc_num = already_dhc_num;
        }

        public double getTotal_dhc_num() {
            return total_dhc_num;
        }

        public void setTotal_dhc_num(double total_dhc_num) {
            this.total_dhc_num = total_dhc_num;
        }
        public double getMilk_to_dhcnum() {
            return milk_to_dhcnum;
        }

        public void setMilk_to_dhcnum(double milk_to_dhcnum) {
            this.milk_to_dhcnum = milk_to_dhcnum;
        }

    }
}
