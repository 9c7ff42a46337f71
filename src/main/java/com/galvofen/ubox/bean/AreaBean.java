/*
 * Models a three-level area tree in which each node carries id, areaCode and name, with its
 * children in second and three.
 */
package com.galvofen.ubox.bean;

import java.util.List;

public class AreaBean {

    public String id;
    public String areaCode;
    public String name;
    public List<Second> second;


    /**
     * These inner classes are non-static, so creating one needs an enclosing instance.
     */
    public class Second {
        public String id;
        public String areaCode;
        public String name;
        public List<Three> three;

        public  class Three{

            public String id;
            public String areaCode;
            public String name;
        }
    }
}
