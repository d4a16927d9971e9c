// Stand-in for the SVGAPlayer library, which no registry serves: a parsed animation. This
// stand-in parses nothing, so the entity holds nothing.
package com.opensource.svgaplayer;

/**
 * 动画数据（不解析 svga 文件，内容为空）
 */
public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
