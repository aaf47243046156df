/*
 * Groups empty, non-instantiable nested classes named after resource types; none of them declares
 * any member.
 */
package com.qq.e;

// 插件资源 id 的分类容器
public final class ResourceIds {

    /**
     * Private constructors here and in each nested class block instantiation.
     */
    private ResourceIds() {

    }

    public static final class drawable {
        private drawable() {

        }
    }

    public static final class anim {
        private anim() {

        }
    }

    public static final class string {
        private string() {

        }
    }

    public static final class style {
        private style() {

        }
    }

    public static final class integer {
        private integer() {

        }
    }

    public static final class xml {
        private xml() {

        }
    }

}
