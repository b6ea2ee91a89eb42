/*
 * Generic wrapper for a server answer: a header with the result code, a message, a session id and
 * paging data, plus a payload whose type the caller chooses through T. It offers getters only and
 * no setters.
 */
package com.ps.godana.bean;

/**
 * The envelope of every server answer: a header with the result code, message, session and page,
 * and the data.
 */
public class Apii<T> {

    private Header header;
    private T data;

    public Header getHeader() {
        return header;
    }

    public T getData() {
        return data;
    }

    public static class Header {
        private int code;
        private String msg;
        private String sessionid;
        /**
         * Paging data that lists such as the news list read to learn the page index and the page
         * count.
         */
        private Page page;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getSessionid() {
            return sessionid;
        }

        public Page getPage() {
            return page;
        }
    }

    /**
     * Only getters, so a page's values come in with the answer and are never changed here.
     */
    public static class Page {
        private int index;
        private int size;
        private int count;

        public int getIndex() {
            return index;
        }

        public int getSize() {
            return size;
        }

        public int getCount() {
            return count;
        }
    }
}
