package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The images and videos picked for a post, built in code (not parsed from JSON). It and DataBean
 * are Serializable so the list can travel through an Intent.
 */
public class DongFileBean implements Serializable {

    private List<DataBean> listBeen;

    public List<DataBean> getListBeen() {
        return listBeen;
    }

    public void setListBeen(List<DataBean> listBeen) {
        this.listBeen = listBeen;
    }

    /**
     * One picked file. isSelect is a local UI flag.
     */
    public static class DataBean implements Serializable {

        private String fileName;
        private String filePath;
        private int fileType;
        private String fileLogo;
        private boolean isSelect;

        /**
         * fileType: 0 = image, 1 = video. fileLogo is the cover shown in the grid.
         */
        public DataBean(String fileName, String filePath, String fileLogo, int fileType) {
            this.fileName = fileName;
            this.filePath = filePath;
            this.fileLogo = fileLogo;
            this.fileType = fileType;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileLogo() {
            return fileLogo;
        }

        public void setFileLogo(String fileLogo) {
            this.fileLogo = fileLogo;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
