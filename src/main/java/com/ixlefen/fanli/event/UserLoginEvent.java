package com.ixlefen.fanli.event;

import com.ixlefen.base.entity.BaseEntity;

/**
 * <p>用户登录事件</p>
 */
public class UserLoginEvent extends BaseEntity {
}
