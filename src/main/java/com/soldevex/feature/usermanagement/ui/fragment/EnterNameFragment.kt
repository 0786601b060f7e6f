/*
 * Collects a name of the kind passed in navigation arguments and returns it to the launching
 * activity. onCreate seeds PriceViewModel from the arguments, onCreateView binds the layout and
 * routes the keyboard action to onActionClick, and onViewCreated validates each submit event
 * before setting the activity result.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.fragment.base.CallbackAdapter
import app.fragment.base.EnterNameFragmentArgs
import app.fragment.base.EnterNameFragmentBase
import app.ui.binding.FabFormBaseBinding
import app.ui.input.bindEditorAction
import app.usermanagement.viewmodel.PriceViewModel
import app.viewstate.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

@AndroidEntryPoint
class EnterNameFragment : EnterNameFragmentBase() {

    lateinit var binding : FabFormBaseBinding
    private val viewModel: PriceViewModel by viewModels()
    private val navArgs: EnterNameFragmentArgs by navArgs()
    companion object {
        // The pattern is anchored and uses *, so it accepts any run of characters outside the
        // listed symbols and digits, including the empty string.
        val NAME_PATTERN = Pattern.compile("^[^<>%$&+()/*:;!?@#_~\\d]*$")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enum valueOf throws if the argument string names no NameType constant.
        viewModel.nameType.value = PriceViewModel.NameType.valueOf(navArgs.nameType)
        viewModel.inputText.value = navArgs.existingName
    }

    /**
     * Relies on binding having been set in onCreateView, because reading the lateinit property
     * earlier throws.
     */
    override fun onEnterAnimationEnd() {
        binding.inputForm.requestFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FabFormBaseBinding.inflate(inflater).apply {
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@EnterNameFragment.viewModel
        inputForm.bindEditorAction(this@EnterNameFragment.viewModel::onActionClick)
        if (this@EnterNameFragment.viewModel.inputText.value == null) inputForm.requestFocus()
    }.also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)

        viewModel.actions.observe(viewLifecycleOwner, EventObserver {
            // A submit shows the field error when the name is null, empty (which the pattern alone
            // would accept) or holds a listed symbol or digit. For example, "Anna Lee" passes and
            // "Anna3" fails. A valid name and its type go back with RESULT_OK under the "data" and
            // "nameType" extras.
            when (it) {
                is PriceViewModel.NameAction.Submit ->
                    if (it.name.isNullOrEmpty() || NAME_PATTERN.matcher(it.name).matches().not()) binding.inputForm.showError()
                    else {
                        val intent = Intent().apply {
                            putExtra("data", it.name)
                            putExtra("nameType", it.nameType)
                        }
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
            }
        })
        viewModel.inputText.observe(viewLifecycleOwner, CallbackAdapter(9, this))

        viewModel.nameType.observe(viewLifecycleOwner) {
        }
    }

}
