/*
 * Keeps each conversation's target translation language and runs translations of the input text.
 * init builds a key from the user identity and the target id, then loads or creates the stored
 * ChatConfigInfo and fills uiState. selectNewLang works only after init has stored that config; it
 * saves the new choice and passes uiState to mManage. translate sends text with
 * uiState.selectedLangId and passes either the translated text or the failure to mManage. One
 * uiState object is changed in place and handed over on every update.
 */
package chat.translate

import ads.service.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService
import app.chat.entity.ChatConfigInfo
import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.storage.RoomDbHelper
import com.solvotec.commonbase.base.BasicPresenter
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.withContext
import netdata.NetData

class ChatTranslatePresenter(
    private val mManage: ChatTranslateManager
) : BasicPresenter() {

    companion object {
        const val TAG = "ChatTranslatePresenter"
    }

    /**
     * Created on first access and then reused, so every update passes the same instance to
     * mManage.
     */
    val uiState: ChatTranslateUIState by lazy { createUiState() }

    /**
     * Set only at the end of init's coroutine. selectNewLang returns early while this is still
     * null, so a choice made before loading finishes is dropped.
     */
    private var chatConfigInfo: ChatConfigInfo? = null

    /**
     * Ids 1 and 3 are the two built-in choices. isDefaultLangId checks against these two, and any
     * other id counts as a user-set language.
     */
    val chineseLang = TranslateLangState(
        langId = 1,
        langName = "ZH"
    )
    val englishLang = TranslateLangState(
        langId = 3,
        langName = "EN"
    )

    private fun createUiState() = ChatTranslateUIState()

    /**
     * Resolved on first use, with no locking. It is null when no provider is found, and translate
     * then skips reporting.
     */
    private val translateRewardAdService: TranslateRewardAdService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.translateRewardAdService
    }

    private fun isDefaultLangId(langId: Int) =
        langId == chineseLang.langId || langId == englishLang.langId

    /**
     * reload the selected language for current chatting object.
     */
    fun init(targetId: String, languageInfo: LanguageInfo?) {
        LogHelper.logInfo(TAG, "will init translate lang !")
        /**
         * get unique identifier for current chatting object.
         * <user identity>-targetId
         */
        uiState.compositeIdentity = "${UserInfoManager.getIdentity()}-$targetId"
        // The key is set before this block runs, so it can be read at once. The stored config is
        // loaded inside the coroutine.
        doOnCoroutine {
            var chatConfigInfo: ChatConfigInfo? =
                RoomDbHelper.getChatConfig(uiState.compositeIdentity)
            // This is the first open for this key. It uses the passed language, or English (3) if
            // there is none, and stores a non-default language as the user-set one.
            if (chatConfigInfo == null) {
                val langId = languageInfo?.id ?: englishLang.langId
                /**
                 * init translate default language.
                 */
                chatConfigInfo =
                    ChatConfigInfo(uiState.compositeIdentity, langId).apply {
                        if (!isDefaultLangId(langId)) {
                            setLangId = langId
                            setLangShortName = languageInfo?.shortName
                        }
                    }
                RoomDbHelper.saveChatConfig(chatConfigInfo)
            }
            // Falls back to English when the stored config has no selection.
            val compatSelectedLangId: Int = chatConfigInfo.selectedLangId ?: englishLang.langId
            uiState.selectedLangId = compatSelectedLangId
            val setLangId = chatConfigInfo.setLangId
            val setLangShortName = chatConfigInfo.setLangShortName
            // The extra language option appears only when an id and a short name are both stored
            // and the id is neither 1 nor 3.
            if (setLangId != null && setLangShortName != null && !isDefaultLangId(setLangId)) {
                uiState.showUserSetLang = true
                uiState.userSetLang = TranslateLangState(
                    langId = setLangId,
                    langName = setLangShortName
                )
            }
            this@ChatTranslatePresenter.chatConfigInfo = chatConfigInfo
            // For example, id 1 gives ZH and id 3 gives EN. Any other id uses the stored short
            // name, or EN if no name is stored.
            uiState.targetLangName = when (compatSelectedLangId) {
                chineseLang.langId -> chineseLang.langName
                englishLang.langId -> englishLang.langName
                else -> setLangShortName ?: englishLang.langName
            }
            mManage.updateUiState(uiState)
        }
    }

    fun selectNewLang(translateLangState: TranslateLangState? = null) {
        if (chatConfigInfo == null) {
            LogHelper.logWarn(TAG, "mChatConfigInfo is not initialized !")
            return
        }
        LogHelper.info(TAG, "new lang has beed selected : $translateLangState")
        doOnCoroutine {
            // Passing null selects the stored user-set language again, or English when there is
            // none.
            val compatSelectedLang = translateLangState ?: uiState.userSetLang ?: englishLang
            val compatSelectedLangId = compatSelectedLang.langId
            // The name comes from the same source as the id, so the two always match.
            val compatSelectedLangName =
                translateLangState?.langName ?: (uiState.userSetLang ?: englishLang).langName
            chatConfigInfo!!.apply {
                selectedLangId = compatSelectedLangId
                // Choosing 1 or 3 changes only selectedLangId and keeps the earlier user-set
                // language on show.
                if (!isDefaultLangId(compatSelectedLangId)) {
                    setLangId = compatSelectedLangId
                    setLangShortName = compatSelectedLangName
                    uiState.showUserSetLang = true
                    uiState.userSetLang = compatSelectedLang
                }
            }
            // The choice is saved before the UI update, so a later init with the same key restores
            // it.
            RoomDbHelper.saveChatConfig(chatConfigInfo!!)
            uiState.selectedLangId = compatSelectedLangId
            uiState.targetLangName = compatSelectedLangName
            mManage.updateUiState(uiState)
        }
    }

    fun translate(content: String) {
        doOnCoroutine {
            // The dialog covers only the network call. It is closed before the result is handled,
            // whatever the outcome.
            LoadingDialogHelper.showDialog(stopFocus = true)
            val result = NetData.Translate.translateUnify(content, uiState.selectedLangId, "1")
            LoadingDialogHelper.dismiss(stopFocus = true)
            // Every result, success or failure, is reported when the ad service exists.
            translateRewardAdService?.reportTranslateResult(result, "1")
            when (result) {
                is ApiResult.Success -> {
                    // The trimmed text is turned into emoji text on the common dispatcher, then
                    // handed to mManage.
                    val translatedText = withContext(AppScopeHelper.commonDispatcher) {
                        EmojiManager.toEmojiText(result.data.getTrimmedText(), 20)
                    }
                    mManage.applyTranslate(translatedText)
                }
                is ApiResult.Failure -> {
                    // Every failure first shows its message, and a quota failure also notifies
                    // mManage.
                    ToastHelper.showShort(result.error.message)
                    // 16000: the translation quota is used up
                    if (result.error.code == 16000) {
                        mManage.onTranslateQuotaExceeded()
                    }
                }
            }
        }
    }
}
