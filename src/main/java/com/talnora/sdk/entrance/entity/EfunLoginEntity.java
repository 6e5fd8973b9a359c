package com.talnora.sdk.entrance.entity;

/**
 * 登录参数: 回调 OnEfunLoginListener
 */
public class EfunLoginEntity extends EfunBaseEntity {
}
