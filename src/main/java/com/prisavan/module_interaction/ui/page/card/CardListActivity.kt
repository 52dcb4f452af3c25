/*
 * Shows the user's electronic cards as a list of rows, lets them open a card or add a new one, and
 * reports load progress and errors in dialogs. onCreate wires the buttons and two LiveData
 * observers: one turns processUiState into a wait dialog or an error tip, the other rebuilds the
 * rows whenever electronicCardList changes. onStart then asks the view model to reload. Both
 * adding and opening a card go through DeviceInterceptor.interceptIfNotConnect before
 * CardEditActivity is started.
 */
package com.prisavan.module_interaction.ui.page.card

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.databinding.ActivityCardListBinding
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.widget.DefaultMenuViewCard
import com.prisavan.module_service.app.GlobalTaskManager
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

class CardListActivity : MyBaseActivity<BMAC<ActivityCardListBinding, CardListViewModel>>() {

    /**
     * The view model comes from ViewModelProvider scoped to this activity, so it outlives
     * configuration changes, and it is bound to the layout through BR.vm.
     */
    override fun newAC(): BMAC<ActivityCardListBinding, CardListViewModel> {
        return BMAC(
            this,
            R.layout.activity_card_list,
            null,
            this,
            { ViewModelProvider(this)[CardListViewModel::class.java] },
            BR.vm
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ac.binding.appBar.setOnBackClickListener { finish() }

        ac.binding.addBtn.setOnClickListener(ThrottledClickListener { v ->
            DeviceInterceptor.interceptIfNotConnect(this) {
                startActivity(CardEditActivity.newIntent(this))
            }
        })

        // LiveData hands its last value to new observers. Success and fail therefore set the state
        // back to null, and null is skipped, so a finished state does not reopen a dialog after
        // the activity is recreated.
        ac.viewModel.processUiState.observe(this) {
            if (it == null) return@observe
            when (it.step) {
                ProcessUiState.Step.running -> defaultWaitDialog.show()
                ProcessUiState.Step.success -> {
                    ac.viewModel.processUiState.value = null
                    defaultWaitDialog.dismiss()
                }
                ProcessUiState.Step.fail -> {
                    ac.viewModel.processUiState.value = null
                    defaultWaitDialog.dismiss()
                    // The tip's text comes from GlobalTaskManager.getErrorMessage applied to the
                    // error carried in the fail state.
                    defaultTipDialog
                        .resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(it.error))
                        .show()
                }
                else -> {}
            }
        }

        ac.viewModel.electronicCardList.observe(this) {
            // Hide the add button once three cards exist
            if (it != null && it.size >= 3) {
                ac.binding.addBtn.visibility = View.GONE
            } else {
                ac.binding.addBtn.visibility = View.VISIBLE
            }
            // The rows are rebuilt from scratch on every emission. loadData emits twice, first the
            // cached list and then the refreshed one, so clearing first avoids duplicates. For
            // example, 2 cached cards followed by 3 refreshed ones leave 3 rows and hide the add
            // button.
            if (it == null || it.isEmpty()) {
                ac.binding.cardsItemContainer.removeAllViews()
                ac.binding.cardsItemContainer.visibility = View.GONE
            } else {
                ac.binding.cardsItemContainer.removeAllViews()
                ac.binding.cardsItemContainer.visibility = View.VISIBLE
                it.forEachIndexed { index, card ->
                    val cardItemWidget = DefaultMenuViewCard(this@CardListActivity)
                    cardItemWidget.setIconRes(R.drawable.interaction_card_list_item)
                    cardItemWidget.setName(card.name)
                    // The click goes on the inner ll_card_item view. Passing card.id makes the
                    // editor open this existing card, while the add button passes no id.
                    cardItemWidget.findViewById<LinearLayout>(R.id.ll_card_item).setOnClickListener(ThrottledClickListener { v ->
                        DeviceInterceptor.interceptIfNotConnect(this) {
                            startActivity(CardEditActivity.newIntent(this, card.id))
                        }
                    })

                    ac.binding.cardsItemContainer.addView(
                        cardItemWidget,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloading in onStart rather than onCreate refreshes the list each time the screen comes
        // back, including on return from CardEditActivity.
        ac.viewModel.loadData()
    }

}
