/*
 * Hosts a PersonalTaxView in a fragment and passes it results that come back from another screen.
 * onViewCreated looks up the view and hands it this fragment. Later, onActivityResult reads the
 * earmarked count and value from the returned intent and passes them to the view. The view
 * reference must be set before a matching result arrives, because both places assert it is
 * non-null.
 */
package ej.easyjoy.cal.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ej.easyjoy.cal.view.PersonalTaxView
import ej.easyjoy.wxpay.cn.R

class PersonalTaxFragment : Fragment() {
    private var personalTaxView: PersonalTaxView? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result whose request code and result code both match is handled, and any other
        // pair is ignored. A missing extra reads as 0 through the getIntExtra default.
        if (requestCode == EARMARKED_REQUEST_STATUS && resultCode == EARMARKED_BACK_STATUS) {
            val earmarkedCount = data!!.getIntExtra("earmarked_count", 0)
            val earmarkedValue = data.getIntExtra("earmarked_value", 0)
            personalTaxView!!.setEarmarked(earmarkedValue, earmarkedCount)
        }
    }

    companion object {
        const val EARMARKED_REQUEST_STATUS = 0x103
        const val EARMARKED_BACK_STATUS = 0x102
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.activity_personal_tax, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        personalTaxView = view.findViewById(R.id.personal_tax_view)
        // Must run before onActivityResult can deliver earmarked data, since that method uses the
        // same reference.
        personalTaxView!!.setFragment(this)
    }
}
