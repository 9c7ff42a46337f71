/*
 * Serializable holder of a single merchant name set at construction.
 */
package com.galvofen.ubox.bean;

import java.io.Serializable;

public class MerchantBean implements Serializable {

    public MerchantBean(String name) {
        this.name = name;
    }

    public String name;
}
