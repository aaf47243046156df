package app.publish

import o8.c_2

/**
 * Only text defaults to null; both path fields must always be passed, even as null.
 */
data class PublishMomentDraftInfo(
    @c_2("text")
    val text: String? = null,
    @c_2("pic_path_list")
    val picPathList: List<String>?,
    @c_2("video_path")
    val videoPath: String?
)
