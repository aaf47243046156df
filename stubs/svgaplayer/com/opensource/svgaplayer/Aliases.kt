// Stand-in for SVGAPlayer: the name the code gives to SVGAVideoEntity.
package com.opensource.svgaplayer

typealias d_2 = SVGAVideoEntity
