/*
 * Two-level city list: each entry holds id, name and a list of non-static inner Second children.
 */
package com.galvofen.ubox.bean;

import java.util.List;

public class CityBean {

    public String id;
    public String name;
    public List<Second> second;


    public class Second {
        public String id;
        public String name;
    }
}
