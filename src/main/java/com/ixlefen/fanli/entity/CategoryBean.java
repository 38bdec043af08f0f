/*
 * Read-only category that holds an id and a title, with getters and no setters.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

/**
 * A category; id 0 stands for all.
 */
public class CategoryBean extends BaseEntity {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
