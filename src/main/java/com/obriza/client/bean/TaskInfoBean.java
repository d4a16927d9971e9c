/*
 * Carries a help text and a list of tasks. Each task holds a name, a count string, a status string
 * and a nested RuleBean of flags and counters. Data is reached down one chain: getData gives the
 * DataBean, getNewbie_task gives the NewbieTaskBean list, and each entry's getRule gives its
 * RuleBean. Every level is a plain holder with no checks, so any step in that chain can return
 * null when its setter was never called.
 */
package com.obriza.client.bean;

import java.util.List;

public class TaskInfoBean extends BaseBean {

    /**
     * Null until setData is called. It is the first link callers must check in the data, task and
     * rule chain.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String newbie_help;
        /**
         * Stored and returned as the same List reference without copying, and it can be null
         * rather than empty.
         */
        private List<NewbieTaskBean> newbie_task;

        public String getNewbie_help() {
            return newbie_help;
        }

        public void setNewbie_help(String newbie_help) {
            this.newbie_help = newbie_help;
        }

        public List<NewbieTaskBean> getNewbie_task() {
            return newbie_task;
        }

        public void setNewbie_task(List<NewbieTaskBean> newbie_task) {
            this.newbie_task = newbie_task;
        }

        /**
         * Static nested class, so task entries can be created apart from any DataBean instance.
         */
        public static class NewbieTaskBean {

            private String name;
            /**
             * The accessors repeat this field name exactly, so renaming it means renaming
             * getBounus_cowbaby_num and setBounus_cowbaby_num as well.
             */
            private String bounus_cowbaby_num;
            /**
             * Null until setRule is called, so code that reads a flag through task and then rule
             * must check it first.
             */
            private RuleBean rule;
            private String status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBounus_cowbaby_num() {
                return bounus_cowbaby_num;
            }

            public void setBounus_cowbaby_num(String bounus_cowbaby_num) {
                this.bounus_cowbaby_num = bounus_cowbaby_num;
            }

            public RuleBean getRule() {
                return rule;
            }

            public void setRule(RuleBean rule) {
                this.rule = rule;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public static class RuleBean {

                /**
                 * The four boolean flags read as false when never set, so an unset flag looks the
                 * same as a stored false.
                 */
                private boolean is_level_two;
                private boolean isset_receivecode;
                /**
                 * Pairs such as milk_mining_num and need_milk_mining_num, or help_num and
                 * need_help_num, are separate strings. Comparing them needs parsing by the caller,
                 * and nothing here ties one to the other.
                 */
                private String milk_mining_num;
                private String need_milk_mining_num;
                private String feed_cowbaby_num;
                private boolean is_level_three;
                private String need_feed_num;
                private String help_num;
                private boolean isset_paypassword;
                private String need_help_num;

                /**
                 * The reader uses the field name itself as its method name, with no get or is
                 * prefix, while the setter keeps the set prefix. isset_receivecode, is_level_two
                 * and is_level_three follow the same pattern.
                 */
                public boolean isset_paypassword() {
                    return isset_paypassword;
                }

                public void setIsset_paypassword(boolean isset_paypassword) {
                    this.isset_paypassword = isset_paypassword;
                }

                public boolean isset_receivecode() {
                    return isset_receivecode;
                }

                public void setIsset_receivecode(boolean isset_receivecode) {
                    this.isset_receivecode = isset_receivecode;
                }

                public String getFeed_cowbaby_num() {
                    return feed_cowbaby_num;
                }

                public void setFeed_cowbaby_num(String feed_cowbaby_num) {
                    this.feed_cowbaby_num = feed_cowbaby_num;
                }

                public String getNeed_feed_num() {
                    return need_feed_num;
                }

                public void setNeed_feed_num(String need_feed_num) {
                    this.need_feed_num = need_feed_num;
                }

                public boolean is_level_two() {
                    return is_level_two;
                }

                public void setIs_level_two(boolean is_level_two) {
                    this.is_level_two = is_level_two;
                }

                public String getHelp_num() {
                    return help_num;
                }

                public void setHelp_num(String help_num) {
                    this.help_num = help_num;
                }

                public String getNeed_help_num() {
                    return need_help_num;
                }

                public void setNeed_help_num(String need_help_num) {
                    this.need_help_num = need_help_num;
                }

                public boolean is_level_three() {
                    return is_level_three;
                }

                public void setIs_level_three(boolean is_level_three) {
                    this.is_level_three = is_level_three;
                }

                public String getMilk_mining_num() {
                    return milk_mining_num;
                }

                public void setMilk_mining_num(String milk_mining_num) {
                    this.milk_mining_num = milk_mining_num;
                }

                public String getNeed_milk_mining_num() {
                    return need_milk_mining_num;
                }

                public void setNeed_milk_mining_num(String need_milk_mining_num) {
                    this.need_milk_mining_num = need_milk_mining_num;
                }
            }
        }
    }
}
