/*
 * Runs a two-step form for binding an Alipay account. The account panel checks the entered
 * account's characters and, when they pass, switches to the ID panel, where the name and ID number
 * go to the presenter to fetch a certify link. openCertifyLink stores the certify code, sets
 * linkPending and launches the deep link outside the app. When the user comes back, onNewIntent
 * (if the intent carries data) or onResume (if linkPending is set) asks the presenter to check the
 * result for the typed account. Text watchers keep each button enabled only while its fields hold
 * non-blank text.
 */
package com.solvotec.wallet.bind

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.base.activity.binding
import com.solvotec.wallet.R
import app.ui.binding6.FormPageBinding
import app.model.AlipayUserCertifyLink
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils
import java.util.regex.Pattern

class BindAlipayAccountActivity :
    BaseActivity<BindAlipayAccountPresenter>(),
    BindAlipayAccountContract.BindAlipayAccountView {

    override fun createPresenter(): BindAlipayAccountPresenter = BindAlipayAccountPresenter()

    /**
     * Certify code from the last fetched link; both return paths need it before checkVerifyResult
     * can run.
     */
    private var certifyId: String? = null

    /**
     * Set when a link is opened and cleared once a result check is requested, so onResume does not
     * repeat a check that has already started.
     */
    private var linkPending = false

    /**
     * Public field that prefills the account box in init; showIdCardStep also writes it. The Next
     * button stays disabled while the text equals it.
     */
    @JvmField
    var alipayAccount: String? = ""

    private val binding: FormPageBinding by binding(FormPageBinding::inflate)

    override fun init() {
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
            }
        })
        // Setting the text fires the watcher above, so Next's state is computed for the prefilled
        // value. The cursor then goes to the end of the text, or to 0 when the field is null.
        binding.etAccount.setText(alipayAccount)
        binding.etAccount.setSelection(alipayAccount?.length ?: 0)
        binding.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateVerifyButton()
            }
        })
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateVerifyButton()
            }
        })
        updateNextButton()
        addClick(binding.tvNext, binding.tvToVerify)
        onBackPressedDispatcher.addCallback { handleBackPress() }
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig().apply {
        rootView = binding.root
        contentVisible = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Any returning intent with data counts as the verify flow coming back. A check also needs
        // a stored certifyId and a non-empty trimmed account.
        val verifyReturned = intent.data != null
        val accountInput = binding.etAccount.text?.toString()?.trim()
        if (verifyReturned && !certifyId.isNullOrEmpty() && !accountInput.isNullOrEmpty()) {
            mPresenter.checkVerifyResult(accountInput, certifyId!!)
            linkPending = false
        }
    }

    override fun onResume() {
        super.onResume()
        val accountInput = binding.etAccount.text?.toString()?.trim()
        if (linkPending && !accountInput.isNullOrEmpty() && !certifyId.isNullOrEmpty()) {
            mPresenter.checkVerifyResult(accountInput, certifyId!!)
            linkPending = false
        }
    }

    /**
     * Back closes the screen only from the account step; from the ID step it just swaps the panels
     * back.
     */
    private fun handleBackPress() {
        if (binding.clAlipayAccount.isVisible) {
            finish()
        } else {
            binding.clIdCard.isVisible = false
            binding.clAlipayAccount.isVisible = true
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvNext -> {
                val account = binding.etAccount.text?.toString()?.trim()
                // The trimmed input must be non-empty; the first check also smart-casts account to
                // non-null.
                if (account.isNullOrEmpty() || account.isBlank()) return
                val valid = isValidAlipayAccount(account)
                // The title text and colour each switch between two resource ids by the validity
                // result. For example, input containing a space gets the second of each, plus a
                // toast.
                binding.titleText.text = res.getString(
                    if (valid) 2131886327
                    else 2131886323
                )
                binding.titleText.setTextColor(
                    res.getColor(if (valid) 2131100485 else 2131100781)
                )
                if (!valid) {
                    showToast(2131886328)
                } else {
                    binding.clAlipayAccount.isVisible = false
                    binding.clIdCard.isVisible = true
                }
            }

            R.id.tvToVerify -> {
                val realName = binding.etName.text?.toString()
                val idCard = binding.etIdCard.text?.toString()
                if (realName.isNullOrEmpty() || realName.isBlank() ||
                    idCard.isNullOrEmpty() || idCard.isBlank()
                ) return
                // Reset before fetching a new link, so an earlier pending state cannot trigger a
                // check in onResume until openCertifyLink sets it again.
                linkPending = false
                mPresenter.getAlipayUserCertifyLink(realName, idCard)
            }
        }
    }

    /**
     * Enabled only for non-blank text that differs from alipayAccount. With alipayAccount "abc",
     * typing exactly "abc" leaves Next disabled, while untrimmed " abc" differs and enables it.
     */
    private fun updateNextButton() {
        val account = binding.etAccount.text?.toString()
        binding.tvNext.isEnabled =
            !(account.isNullOrEmpty() || account.isBlank()) && account != alipayAccount
    }

    private fun updateVerifyButton() {
        val realName = binding.etName.text?.toString()
        val idCard = binding.etIdCard.text?.toString()
        binding.tvToVerify.isEnabled =
            !(realName.isNullOrEmpty() || realName.isBlank()) &&
                !(idCard.isNullOrEmpty() || idCard.isBlank())
    }

    /**
     * Valid when no character outside letters, digits, '@', '_' and '.' is found: "user_1.x"
     * passes and "user 1" fails on the space. An empty string would pass, but callers reject
     * blanks first.
     */
    private fun isValidAlipayAccount(value: String): Boolean {
        val pattern = "[^a-zA-Z0-9@_.]"
        return !Pattern.compile(pattern).matcher(value).find()
    }

    /**
     * Called by the presenter after the bind request succeeds; passes BoundAlipayAccountActivity's
     * class to ActivityUtils.finishActivityByClass, then closes this screen.
     */
    override fun onBindSuccess() {
        ActivityUtils.finishActivityByClass(BoundAlipayAccountActivity::class.java)
        finish()
    }

    /**
     * Same panel swap as a valid Next click. It also records account as alipayAccount, which from
     * then on disables Next for that exact text.
     */
    override fun showIdCardStep(account: String) {
        binding.clAlipayAccount.isVisible = false
        binding.clIdCard.isVisible = true
        alipayAccount = account
    }

    /**
     * certifyId and linkPending are set before startActivity so the return paths find them. The
     * new-task and clear-top flags go on the view intent for the deep link.
     */
    override fun openCertifyLink(linkInfo: AlipayUserCertifyLink) {
        linkPending = true
        certifyId = linkInfo.certifyCode
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkInfo.deepLinkUrl)).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }
}
