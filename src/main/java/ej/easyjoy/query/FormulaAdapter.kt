/*
 * Lists formulas in a RecyclerView. Each row shows a name and one or two formula images, and a tap
 * expands it into a details panel with tips. submitData replaces the whole list and redraws every
 * row, onCreateViewHolder inflates the row binding, and onBindViewHolder hands each Formula to its
 * holder. The holder remembers the formula it last showed, so rebinding an equal formula keeps the
 * inflated details, while a different formula clears them. The expand state lives only in the
 * click listener's closure and restarts collapsed on every bind.
 */
package ej.easyjoy.query

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterFormulasLayoutBinding
import ej.easyjoy.wxpay.cn.databinding.FormulasDetails1LayoutBinding
import ej.easyjoy.wxpay.cn.databinding.FormulasDetails2LayoutBinding

class FormulaAdapter: RecyclerView.Adapter<FormulaAdapter.FormulaViewHolder>() {

    private var mFormulas: ArrayList<Formula> = ArrayList()

    override fun getItemCount(): Int = mFormulas.size

    /**
     * Copies into the adapter's own list, so later additions or removals in the caller's list do
     * not show until the next submit.
     */
    fun submitData(formulas: List<Formula>) {
        mFormulas.clear()
        mFormulas.addAll(formulas)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FormulaViewHolder, position: Int) {
        holder.bind(mFormulas[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormulaViewHolder {
        return FormulaViewHolder(AdapterFormulasLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class FormulaViewHolder(
        var binding: AdapterFormulasLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * True once the details for boundFormula have been inflated into formulasDetailsView. It
         * is reset whenever a different formula is bound.
         */
        private var detailsCreated = false
        private var boundFormula: Formula? = null

        fun bind(formula: Formula) {
            // Uses data-class equality. An equal formula keeps its existing details, while a new
            // one empties the container, so one row's details never appear under another formula.
            if (boundFormula != formula) {
                binding.formulasDetailsView.removeAllViews()
                detailsCreated = false
                boundFormula = formula
            }
            // Every bind starts collapsed. The listener below captures this local, so a recycled
            // row never inherits an old expand state.
            var isExpand = false
            val isDouble = formula.formulaItems.size > 1
            binding.nameView.text = formula.name
            binding.tipsView.text = formula.tips
            // formulaItems needs at least one item, or this index throws. Two or more items mark
            // the row as double, and only the first two are shown.
            binding.formulaView.setBackgroundResource(formula.formulaItems[0].imageResource)
            if (isDouble) {
                binding.formulaView1.setBackgroundResource(formula.formulaItems[1].imageResource)
            }
            updateUI(isExpand, isDouble)
            binding.formulaGroup.setOnClickListener { view ->
                isExpand = !isExpand
                // Details are inflated lazily on the first expand
                if (isExpand && !detailsCreated) {
                    val inflater = LayoutInflater.from(binding.root.context)
                    // Two-image formulas use the fixed details1 layout. Single-image formulas use
                    // details2, and this formula's first image is set as its background.
                    val formulasDetailBinding = if (isDouble) {
                        FormulasDetails1LayoutBinding.inflate(inflater, binding.formulasDetailsView, false).root
                    } else {
                        val db = FormulasDetails2LayoutBinding.inflate(inflater, binding.formulasDetailsView, false)
                        db.formulasItemView.setBackgroundResource(formula.formulaItems[0].imageResource)
                        db.root
                    }
                    binding.formulasDetailsView.addView(formulasDetailBinding)
                    detailsCreated = true
                }
                updateUI(isExpand, isDouble)
            }
        }

        /**
         * When collapsed, the formula images show (the second only when double) and the tips and
         * details are hidden. When expanded, the reverse holds and both images are hidden. For
         * example, a collapsed single-image row shows only formulaView.
         */
        private fun updateUI(isExpand: Boolean, isDouble: Boolean) {
            binding.tipsView.visibility = if (isExpand) View.VISIBLE else View.GONE
            binding.formulasDetailsView.visibility = if (isExpand) View.VISIBLE else View.GONE
            binding.formulaView.visibility = if (isExpand) View.GONE else View.VISIBLE
            binding.formulaView1.visibility = if (isExpand) View.GONE else if (isDouble) View.VISIBLE else View.GONE
            binding.expandView.setBackgroundResource(if (isExpand) R.drawable.item_expand_icon else R.drawable.item_reduce_icon)
        }

    }

}
