/*
 * Share kinds; IMAGE is the only constant.
 */
package com.galvofen.ubox.bean.enums;

public enum ShareTypeEnum {
    IMAGE
}
