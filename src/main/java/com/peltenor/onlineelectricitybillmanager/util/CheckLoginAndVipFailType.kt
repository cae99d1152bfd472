/*
 * Names which check failed: the login check or the VIP check.
 */
package com.peltenor.onlineelectricitybillmanager.util

/**
 * 检测登录和VIP失败的类型
 */
enum class CheckLoginAndVipFailType {
    failOnLogin, failOnVip;
}
