/*
 * Shows a dialog where the user picks one room type from a three-column grid and then one interest
 * tag of that type from a wrapping flex list. initView reads the preselected ids from the
 * arguments, wires both lists, and then asks the presenter for data, which comes back through
 * showRoomTypes. Selection is stored in each item's own isSelected flag. The click handlers clear
 * the old flag, set the new one and refresh both rows. On confirm, the dialog passes the selected
 * tag and type ids to the listener and closes.
 */
package com.solvotec.room.tag

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.room.R
import app.binding5.InsetRecyclerBinding
import app.log.getColor
import app.room.adapter.RoomTagAdapter
import app.room.adapter.RoomTypeAdapter
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import ui.dialog.DialogFraConfig

class RoomInterestTagDialog : BaseDialogFragment<RoomInterestTagPresenter>(),
    RoomInterestTagContract.View2 {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        InsetRecyclerBinding.inflate(layoutInflater)
    }

    private val typeAdapter: RoomTypeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RoomTypeAdapter()
    }

    private val tagAdapter: RoomTagAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RoomTagAdapter()
    }

    /**
     * These hold the ids read from the arguments and are resent on reload. Clicks in the lists
     * never update them.
     */
    private var selectedTypeId = 0
    private var selectedTagId = 0

    override fun createPresenter(): RoomInterestTagPresenter {
        return RoomInterestTagPresenter()
    }


    override fun showRoomTypes(data: List<RoomTypeState>) {
        typeAdapter.setList(data)

        // The tag list shows the tags of the first selected type. If no type is selected, or the
        // selected type has no tags, the tag list is empty.
        val tags = data.find { it.isSelected }?.tags?.takeIf { it.isNotEmpty() } ?: emptyList()
        tagAdapter.setList(tags)
    }

    fun setupTypeList() {
        binding.recyclerView1.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView1.addItemDecoration(TagDividerDecoration(context))
        binding.recyclerView1.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { _, _, position ->
            val selectedIndex = typeAdapter.data.indexOfFirst { it.isSelected }
            val item = typeAdapter.getItemOrNull(position)
            // Tapping the type that is already selected does nothing, so its tag list is not
            // reloaded.
            if (item == null || selectedIndex == position) {
                return@setOnItemClickListener
            }
            // 处理上次选中
            typeAdapter.getItemOrNull(selectedIndex)?.let {
                it.isSelected = false
                typeAdapter.notifyItemChanged(selectedIndex)
            }
            // 处理当前选中
            item.isSelected = true
            typeAdapter.notifyItemChanged(position)
            // The tag list is replaced with the new type's tags, and each tag keeps its own
            // isSelected flag.
            tagAdapter.setList(item.tags)
        }
    }

    class TagDividerDecoration(context: Context?) : DividerItemDecoration(context) {

        /**
         * With three columns, index > 2 gives every row after the first an 8f top line, and index
         * / 3 < 2 gives rows 0 and 1 a 10f bottom line. For example, position 4 is in row 1 and
         * gets both lines, while position 7 is in row 2 and gets only the top line.
         */
        override fun getDivider(itemPosition: Int): Divider {
            val divider = DividerBuilder()
                .setTopLine(
                    itemPosition > 2,
                    getColor(R.color.background),
                    8f,
                    0f,
                    0f
                )
                .setBottomLine(
                    itemPosition / 3 < 2,
                    getColor(R.color.background),
                    10f,
                    0f,
                    0f
                )

            return divider.create()
        }
    }

    fun setupTagList() {
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.recyclerView2.layoutManager = layoutManager
        tagAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter !is RoomTagAdapter) return@setOnItemClickListener
            val selectedIndex = adapter.data.indexOfFirst { it.isSelected }
            if (selectedIndex == position) return@setOnItemClickListener
            // 处理上次选中内容
            if (selectedIndex >= 0 && selectedIndex < adapter.data.size) {
                adapter.getItem(selectedIndex).isSelected = false
                adapter.notifyItemChanged(selectedIndex)
            }
            // 处理当前选中内容
            adapter.getItem(position).isSelected = true
            adapter.notifyItemChanged(position)
        }
        binding.recyclerView2.adapter = tagAdapter
    }

    /**
     * If no listener is set, confirming only dismisses the dialog.
     */
    private var listener: OnTagSelectedListener? = null
    fun setCallback(callback: OnTagSelectedListener?) {
        this.listener = callback
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.loadSirTarget = binding.recyclerView2
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {
        // A missing arguments bundle or key gives 0, which is also what newInstance stores for a
        // null id.
        selectedTypeId = arguments?.getInt(ARG_SELECTED_TYPE_ID) ?: 0
        selectedTagId = arguments?.getInt(ARG_SELECTED_TAG_ID) ?: 0

        setupTypeList()
        setupTagList()

        addClick(binding.ctvConfirm, binding.flContainer)

        // Data is requested only after both adapters are attached, so showRoomTypes fills lists
        // that are already wired.
        mPresenter.getRoomTypeData(selectedTypeId, selectedTagId)
    }

    override fun onReload() {
        mPresenter.getRoomTypeData(selectedTypeId, selectedTagId)
    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.frame) {
            dismiss()
        } else if (viewId == R.id.ctv_confirm) {
            confirmSelection()
        }
    }

    fun confirmSelection() {
        // If either list has no selected id, the method returns without calling the listener and
        // the dialog stays open.
        val tagId = tagAdapter.findSelectedId() ?: return
        val typeId = typeAdapter.findSelectedId() ?: return
        listener?.onTagSelected(tagId, typeId)
        dismiss()
    }


    companion object {
        const val ARG_SELECTED_TYPE_ID = "arg_selected_type_id"
        const val ARG_SELECTED_TAG_ID = "arg_selected_tag_id"

        fun newInstance(typeId: Int?, tagId: Int?): RoomInterestTagDialog {
            val args = Bundle().apply {
                putInt(ARG_SELECTED_TYPE_ID, typeId ?: 0)
                putInt(ARG_SELECTED_TAG_ID, tagId ?: 0)
            }
            return RoomInterestTagDialog().apply { arguments = args }
        }
    }

    fun interface OnTagSelectedListener {
        fun onTagSelected(tagId: Int, typeId: Int)
    }

}

// Views of the bindings above under the names this file reads them by.
private val InsetRecyclerBinding.ctvConfirm get() = textView1
private val InsetRecyclerBinding.flContainer get() = frame
