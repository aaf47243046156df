/*
 * Defines the two sides of the settings screen's MVP pair. The View calls the two Presenter
 * methods, and the results come back through the two View callbacks.
 */
package com.solvotec.user.setting

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo

/**
 * 设置MVP模式 接口
 */

interface SettingContract {
    interface Presenter : MvpPresenter<View> {

        //获取翻译语言
         fun getDefaultTranslateLang()
        fun initData()
    }

    interface View : BaseView {
         fun showDefaultTranslateLang(languageId:Int)
        fun showMoreSettingConfig(settingList: MutableList<MoreSettingConfigInfo>?)
    }
}
