package com.ixlefen.fanli.event;

import com.ixlefen.base.entity.BaseEntity;

/**
 * <p>用户登出后发布的事件</p>
 */
public class UserLogoutEvent extends BaseEntity {
}
