/*
 * Shows the contact conversations in a list and hands the picked one back to the hosting activity.
 * initView wires the adapter, then calls the presenter's initConvData, and showConvData replaces
 * the adapter's whole list with whatever it is given. A click packs the conversation id, a group
 * flag and is_chat into a result intent, sets RESULT_OK and finishes the activity.
 */
package com.solvotec.chat.conv.contact

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import contact.ui.ContactListAdapter
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.weight.ListEmptyView
import ui.dialog.FraConfig
import app.binding.SimpleListBinding
import app.log.getString
import kotlin.LazyThreadSafetyMode

class ContactConvListFragment : BaseFragment<ContactConvListPresenter>(), ContactConvContract.View2 {

    /**
     * NONE skips lazy's locking, so the binding must be read from one thread only; both
     * initUiConfig and initView read it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SimpleListBinding.inflate(layoutInflater) }
    private val adapter: ContactListAdapter by lazy {
        ContactListAdapter(this)
    }

    override fun createPresenter(): ContactConvListPresenter {
        return ContactConvListPresenter()
    }

    override fun showConvData(data: List<ContactConvItem>) {
        showLoadSirSuccess()
        adapter.setList(data)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // getOrNull ignores clicks whose position lies outside the current data.
        adapter.setOnItemClickListener { _, _, position ->
            val convItem = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // A C2C contact can only be picked once a chat with it exists
            if (convItem is ContactConvItem.C2C && !convItem.chatted) {
                return@setOnItemClickListener
            }
            val intent = Intent()
            intent.putExtra("id", convItem.id)
            // Community conversations are reported as groups too, so is_group is true for Group
            // and Community items and false only for C2C.
            intent.putExtra(
                "is_group",
                convItem.type == ConvType.Group.value || convItem.type == ConvType.Community.value
            )
            intent.putExtra("is_chat", true)
            // If activity is null, both calls are skipped and no result is returned.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
        adapter.setEmptyView(ListEmptyView(binding.root.context).apply {
            showAnimWithMessage("lav_contacts_empty.json", R.string.empty.getString())
        })
        mPresenter.initConvData()
    }
}
