/*
 * Shows a dialog that searches a gift list passed in through the fragment arguments as the user
 * types, and opens the detail page of a tapped result. newInstance packs the list and the user id
 * into a Bundle, and lazy properties read them back on first use. A text watcher rebuilds the
 * filtered list on every edit and shows the grid only while the input has text. Taps on the grid,
 * on the empty view and on the content area hide the keyboard, which is shown shortly after the
 * view is set up.
 */
package com.solvotec.user.homepage.gift_wall.detail.dialog

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.commonbase.base.fragment.CommonDialogFragment
import com.solvotec.user.R
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import app.binding4.SearchListBinding
import app.binding4.TitleItemBinding
import app.prinolia.PrinoLiaAdapter
import edge.insets.getNavigationBarHeight
import app.util2.KeyboardHelper
import kotlinx.coroutines.delay
import app.helper.RouterHelper
import ui.dialog.DialogFraConfig

class PrinoLiaSearchDialog : CommonDialogFragment() {

    companion object {
        const val ARG_DATA = "arg_data"
        const val ARG_USER_ID = "arg_user_id"

        fun newInstance(
            userId: String,
            data: List<PrinoLiaNormalGiftState>
        ): PrinoLiaSearchDialog {
            val arguments = Bundle()
            val dialog = PrinoLiaSearchDialog()
            arguments.putParcelableArrayList(ARG_DATA, data as ArrayList<PrinoLiaNormalGiftState>)
            arguments.putString(ARG_USER_ID, userId)
            dialog.arguments = arguments
            return dialog
        }
    }

    private val binding: SearchListBinding by lazy(LazyThreadSafetyMode.NONE) {
        SearchListBinding.inflate(layoutInflater)
    }
    private val adapter: PrinoLiaAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PrinoLiaAdapter()
    }
    private val gifts: List<PrinoLiaNormalGiftState> by lazy(LazyThreadSafetyMode.NONE) {
        // API 33 and later use the typed getter; older versions use the untyped one. A missing
        // Bundle or list gives an empty list, so no search finds anything.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList(
                ARG_DATA,
                PrinoLiaNormalGiftState::class.java
            )
        } else {
            arguments?.getParcelableArrayList<PrinoLiaNormalGiftState>(ARG_DATA)
        } ?: emptyList()
    }

    private val userId: String by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty string when no id was passed, and is sent as is to the detail
        // route.
        arguments?.getString(ARG_USER_ID) ?: ""
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
    }

    override fun initView() {
        addClick(
            binding.tvCancel,
            binding.ivClearInput,
            binding.etInput,
            binding.rvGift
        )
        // Bottom padding equal to the navigation bar height keeps the content above that bar.
        binding.clContent.setPadding(0, 0, 0, binding.clContent.getNavigationBarHeight())

        binding.rvGift.layoutManager = GridLayoutManager(context, 3)
        binding.rvGift.adapter = adapter
        // Stays hidden until the first character is typed; afterTextChanged toggles it together
        // with the clear icon.
        binding.rvGift.visibility = View.GONE

        val emptyView = TitleItemBinding.inflate(layoutInflater)
        emptyView.root.setOnClickListener {
            KeyboardHelper.hideKeyboardForView(binding.etInput)
        }
        // The adapter shows this view when a search matches no gift.
        adapter.setEmptyView(emptyView.root)

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // A null or empty editable counts as no input.
                val hasInput = editable?.isNotEmpty() == true
                binding.rvGift.visibility = if (hasInput) View.VISIBLE else View.GONE
                binding.ivClearInput.visibility = if (hasInput) View.VISIBLE else View.GONE
                val searchList = mutableListOf<PrinoLiaNormalGiftState>()
                gifts.forEach {
                    // Case-insensitive substring match on the name, so "ro" matches both "Rose"
                    // and "Crown".
                    if (it.name.contains(editable.toString(), true)) {
                        searchList.add(it)
                    }
                }
                // Replaces the adapter contents on every keystroke with a new list.
                adapter.setList(searchList)
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            KeyboardHelper.hideKeyboardForView(binding.etInput)
            // position indexes the adapter's current filtered list, not gifts, so the item is read
            // from the adapter.
            RouterHelper.openPrinoLiaGiftDetail(
                context,
                userId,
                adapter.getItem(position).giftId
            )
        }

        // Focus the input and show the keyboard after a short delay
        runOnCoroutine {
            delay(200)
            binding.etInput.requestFocus()
            KeyboardHelper.showKeyboard(binding.etInput)
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // rv_gift is registered in addClick, so a tap on the grid itself hides the keyboard.
            R.id.rv_gift -> {
                KeyboardHelper.hideKeyboardForView(binding.etInput)
            }
            R.id.iv_clear_input -> {
                // Setting empty text fires afterTextChanged, which hides the grid and the clear
                // icon again.
                clearInput()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    private fun clearInput() {
        binding.etInput.setText("")
    }

    override fun handleContentClick() {
        super.handleContentClick()
        // Runs after the base handling, so the keyboard also closes when the content area is
        // tapped.
        KeyboardHelper.hideKeyboardForView(binding.etInput)
    }

}
