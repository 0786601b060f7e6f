/*
 * Shows a dialog with three auto-pay onboarding descriptions in one text view and closes when the
 * icon is tapped. Each string becomes a bulleted span builder, and the second and third are
 * appended onto the first, so the first builder ends up holding all three in order.
 */
package com.soldevex.feature.usermanagement.ui.fragment.dialog

import com.soldevex.jp.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog3.BaseDialogFragment
import com.soldevex.core.databinding.DialogAutoPayOnboardingBinding
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyBullet

class AutoPayOnboardingDialogFragment : BaseDialogFragment() {

    lateinit var binding: DialogAutoPayOnboardingBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogAutoPayOnboardingBinding.inflate(inflater, container, false).apply {
            val desc1 = getString(R.string.auto_pay_onboard_desc1)
            val descBuilder1 = ResourceSpannableBuilder(requireContext(), desc1)
            descBuilder1.applyBullet()

            val desc2 = getString(R.string.auto_pay_onboard_desc2)
            val descBuilder2 = ResourceSpannableBuilder(requireContext(), desc2)
            descBuilder2.applyBullet()

            val desc3 = getString(R.string.auto_pay_onboard_desc3)
            val descBuilder3 = ResourceSpannableBuilder(requireContext(), desc3)
            descBuilder3.applyBullet()

            // The two blank lines between pieces put each bullet in its own paragraph. The chained
            // result is the first builder itself, and that builder is what the text view gets.
            descBuilder1
                    .append("\n\n")
                    .append(descBuilder2)
                    .append("\n\n")
                    .append(descBuilder3)
                    .also { desc.text = it }

            // Tapping the icon is the only way this dialog's own code closes it.
            icon.setOnClickListener { dismiss() }
        }
        return binding.root
    }

}
