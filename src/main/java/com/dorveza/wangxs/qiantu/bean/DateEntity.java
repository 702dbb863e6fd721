/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.dorveza.wangxs.qiantu.bean;

public class DateEntity {
}
