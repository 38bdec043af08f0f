/*
 * Mall list answer: a list of MallBean entries plus a trace_code. Each MallBean holds a string id,
 * title, icon and tip message, all read-only.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

/**
 * The mall list; here trace_code is a number.
 */
public class MallListEntity extends BaseEntity {
    private List<MallBean> list_mall;
    private int trace_code;

    public List<MallBean> getList_mall() {
        return list_mall;
    }

    public int getTrace_code() {
        return trace_code;
    }

    /**
     * A static nested class, so entries can be created without an outer MallListEntity.
     */
    public static class MallBean extends BaseEntity {
        private String id;
        private String title;
        private String icon;
        private String tip_msg;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getTip_msg() {
            return tip_msg;
        }
    }
}
