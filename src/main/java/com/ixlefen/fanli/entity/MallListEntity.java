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

    public void setList_mall(List<MallBean> list_mall) {
        this.list_mall = list_mall;
    }

    public int getTrace_code() {
        return trace_code;
    }

    public void setTrace_code(int trace_code) {
        this.trace_code = trace_code;
    }

    public static class MallBean extends BaseEntity {
        private String id;
        private String title;
        private String icon;
        private String tip_msg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTip_msg() {
            return tip_msg;
        }

        public void setTip_msg(String tip_msg) {
            this.tip_msg = tip_msg;
        }
    }
}
