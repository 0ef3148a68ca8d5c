package com.ralmetec.duoduo.bean;

import java.util.List;

public class NoteTextBean {
    private List<ResultBean> result;

    public static class ResultBean {
        private long noteId;
        private String title;

        public long getNoteId() {
            return noteId;
        }

        public void setNoteId(long noteId) {
            this.noteId = noteId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }
}
