/*
 * Turns a RelationDetail into the card state shown in the relation grid. createItemState picks
 * whichever user in the pair is not the requesting user, takes that side's title, and looks for
 * the active decoration among the detail's styles. The card's outer layer, background and name
 * color come from that decoration when it sets them. Otherwise they fall back to defaults keyed by
 * relationshipId, where 1, 2 and 3 have their own resources and any other value gets the level-4
 * set.
 */
package com.solvotec.user.mine.relation

import com.solvotec.commonbase.dao.resp.RelationDecorate
import com.solvotec.commonbase.dao.resp.RelationDetail
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.utils.UserInfoManager
import resource.ResourceHelper
import util.parseColor

class HomepageRelationItemStateCreator {

    /**
     * Built once per creator from UserInfoManager, and used only when detail.user is null.
     */
    val defaultUser: RelationUser by lazy {
        createDefaultUser()
    }


    /**
     * 根据关系详情生成列表项状态
     *
     */
    fun createItemState(detail: RelationDetail, requestUserId: String): RelationCardState {
        val visitorPrimary = detail.user ?: defaultUser
        val visitorSecondary = detail.relatedUser
        // The requester matching relatedUser means the card shows the other side, detail.user,
        // with titleId; otherwise it shows relatedUser with relatedTitleId. For example, user A
        // and related user B with requestUserId B gives a card for A.
        val isVisitorPrimary = detail.relatedUser.identity == requestUserId
        val providerUser = if (isVisitorPrimary) {
            visitorPrimary
        } else {
            visitorSecondary
        }
        val titleId = if (isVisitorPrimary) {
            detail.titleId
        } else {
            detail.relatedTitleId
        }
        val splashId = ResourceHelper.getResourceUrl(titleId)
        val style = findActiveDecorate(detail.styles)
        // relationshipId selects the fallback resources, and the ranking becomes the level text;
        // for example, ranking 3 gives "LV.3".
        return RelationCardState.RelationCardItemState(
            identity = providerUser.identity,
            nickname = providerUser.nickname,
            avatar = providerUser.headUrl,
            nationalFlag = providerUser.nationFlag,
            avatarAdorn = resolveOuterResource(detail.relationshipId, style),
            cardBg = resolveBackground(detail.relationshipId, style),
            fontColor = resolveNameColor(detail.relationshipId, style),
            relationTag = splashId,
            relationLevel = "LV.${detail.ranking}",
            ring = detail.ring,
            ableToOpenLoveManor = detail.ableOpenManor,
            relationId = detail.detailId
        )
    }

    private fun createDefaultUser(): RelationUser {
        return RelationUser(
            UserInfoManager.getIdentity(),
            UserInfoManager.getNickname(),
            UserInfoManager.getDisplayName(),
            UserInfoManager.getUserCode()
        )
    }

    /**
     * 判断用户选择的装扮是否配置了外层资源，有则使用配置的资源
     * @param relationType Int 关系类型
     * @param style RelationDecorate? 穿戴中的装扮
     * @return Any 配置的资源或默认资源
     */
    fun resolveOuterResource(relationType: Int, style: RelationDecorate?): Any {
        // The result is either the style's non-empty string value or an Int drawable id, which is
        // why the return type is Any.
        val resource = style?.getPropertyValue("outer_layer_resource")
        // For example, no active style and relationType 2 returns palace_relation_bgr_leve2.
        return if (!resource.isNullOrEmpty()) resource else getOuterLayerResId(relationType)
    }

    /**
     * 判断用户选择的装扮是否配置了背景资源，有则使用配置的资源
     * @param relationType Int 关系类型
     * @param style RelationDecorate? 穿戴中的装扮
     * @return Any 配置的资源或默认资源
     */
    fun resolveBackground(relationType: Int, style: RelationDecorate?): Any {
        // Same rule as resolveOuterResource, but with the bg_pic_new property and the head
        // background drawables.
        val resource = style?.getPropertyValue("bg_pic_new")
        return if (!resource.isNullOrEmpty()) resource else getBackgroundResId(relationType)
    }

    /**
     * 获取外层资源
     * @param relationType Int 关系类型
     */
    fun getOuterLayerResId(relationType: Int): Int {
        // Any value outside 1 to 3, including 0 or a negative one, falls back to level 4.
        return when (relationType) {
            1 -> R.drawable.palace_relation_bgr_level1
            2 -> R.drawable.palace_relation_bgr_leve2
            3 -> R.drawable.palace_relation_bgr_level3
            else -> R.drawable.palace_relation_bgr_level4
        }
    }

    /**
     * 获取背景资源
     * @param relationType Int 关系类型
     */
    fun getBackgroundResId(relationType: Int): Int {
        return when (relationType) {
            1 -> R.drawable.palace_relation_head_bgr_level1
            2 -> R.drawable.palace_relation_head_bgr_leve2
            3 -> R.drawable.palace_relation_head_bgr_level3
            else -> R.drawable.palace_relation_head_bgr_level4
        }
    }

    /**
     * 根据穿戴中的装扮获取名字颜色
     * @param relationType Int  关系类型
     * @param style RelationDecorate? 穿戴中的装扮
     * @return Int 名字颜色
     */
    fun resolveNameColor(relationType: Int, style: RelationDecorate?): Int {
        // The style's name_color, or null when there is no style, goes to parseColor together with
        // the type's default color resource.
        val defaultColor = getDefaultNameColorRes(relationType)
        return parseColor(style?.getPropertyValue("name_color"), defaultColor)
    }

    /**
     * 获取关系类型默认颜色资源
     * @param relationType Int  关系类型
     * @return Int 颜色资源
     */
    fun getDefaultNameColorRes(relationType: Int): Int {
        // Any value outside 1 to 3 uses the diamond color.
        return when (relationType) {
            1 -> R.color.name_color_bronze
            2 -> R.color.name_color_silver
            3 -> R.color.yellow2
            else -> R.color.name_color_diamond
        }
    }

    /**
     * 判断装扮状态是否是穿戴中
     * @param styleList MutableList<RelationDecorate>? 装扮列表
     * @return RelationDecorate? 穿戴中的目标资源
     */
    fun findActiveDecorate(styleList: List<RelationDecorate>?): RelationDecorate? {
        var modify: RelationDecorate? = null
        // A null or empty list returns null.
        if (!styleList.isNullOrEmpty()) {
            styleList.forEach {
                // Every match overwrites the previous one, so when several styles are isCatOne and
                // isUsing, the last one in the list is returned.
                if (it.isCatOne && it.isUsing) {
                    modify = it
                }
            }
        }
        return modify
    }

}
