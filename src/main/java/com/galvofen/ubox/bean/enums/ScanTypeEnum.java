/*
 * Pairs each scan mode's type string with the ZXing barcode format to use, CODE_128 or QR_CODE.
 */
package com.galvofen.ubox.bean.enums;

import com.google.zxing.BarcodeFormat;

/**
 * 扫描类型
 */
public enum ScanTypeEnum {
    MAINTAIN("MAINTAIN", BarcodeFormat.CODE_128),
    /**
     * The type string has no underscore, so looking up RENEW_WARRANTY by its constant name yields
     * COMMON.
     */
    RENEW_WARRANTY("RENEWWARRANTY", BarcodeFormat.CODE_128),
    REPAIR("REPAIR", BarcodeFormat.CODE_128),
    QRCODE("QRCODE", BarcodeFormat.QR_CODE),
    DEVICE_BIND("DEVICEBIND", BarcodeFormat.CODE_128),
    COMMON("COMMON", BarcodeFormat.QR_CODE),
    ;
    private String scanType;
    private BarcodeFormat scanFormat;

    ScanTypeEnum(String scanType,BarcodeFormat scanFormat) {
        this.scanType = scanType;
        this.scanFormat = scanFormat;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public BarcodeFormat getScanFormat() {
        return scanFormat;
    }

    public void setScanFormat(BarcodeFormat scanFormat) {
        this.scanFormat = scanFormat;
    }
    /**
     * Returns the first constant whose scanType equals type, else COMMON; a null type also gives
     * COMMON. The setters mutate the shared constants, so a changed scanType changes what this
     * lookup matches.
     */
    public static ScanTypeEnum getScanTypeEnumByType(String type) {
        for (ScanTypeEnum scanTypeEnum : ScanTypeEnum.values()) {
            if (scanTypeEnum.scanType.equals(type)){
                return scanTypeEnum;
            }
        }
        return COMMON;
    }
}
