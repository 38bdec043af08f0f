package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

/**
 * The answer of calls that report only whether they succeeded: the envelope's code says it.
 */
public class StatusBean extends BaseEntity {
}
