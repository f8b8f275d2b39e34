/*
 * Lists products in a RecyclerView with plus and minus controls that set a quantity for each one.
 * Product ids and quantities are kept by SubmissionFragment, indexed by adapter position, and the
 * adapter reads and writes those lists instead of holding counts itself. Products whose stock is
 * "0" show a warning instead of the controls.
 */
package com.quameza.housekeeper.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quameza.housekeeper.Activities.Main.Fragments.SubmissionFragment
import com.quameza.housekeeper.Model.ProductsAndSupplies.ProductList
import com.quameza.housekeeper.R

class ProductAdapter(
    private val activity: FragmentActivity,
    private val productList: List<ProductList>?
) :
    RecyclerView.Adapter<ProductAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.productItem_name)
        val plus: TextView = itemView.findViewById(R.id.productItem_plus)
        val minus: TextView = itemView.findViewById(R.id.productItem_minus)
        val quantity: TextView = itemView.findViewById(R.id.productItem_quantity)
        val warning: TextView = itemView.findViewById(R.id.warningText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.product_use_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * The first bind of a position registers its product id with quantity 0; every bind then shows
     * the quantity stored for that position, so a reused view shows its own product's count.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = productList?.get(position)?.product_name
        // A position at or past the end of the stored list has not been registered yet; for
        // example, with 3 entries stored, binding position 3 adds its id and a quantity of "0".
        if (position >= SubmissionFragment.getProductsList().size) {
            SubmissionFragment.setProductList(position, productList?.get(position)?.id!!)
            SubmissionFragment.setProductQty(position, "0")
        }
        // The shown count comes from the stored list, not from the view, so scrolling back keeps
        // changes made earlier.
        holder.quantity.text = SubmissionFragment.getProductsQty()[position]

        // Stock is compared as the string "0"; any other value, including null, shows the quantity
        // controls.
        if (productList?.get(position)?.stock == "0"){
            holder.plus.visibility = View.GONE
            holder.minus.visibility = View.GONE
            holder.quantity.visibility = View.GONE
            holder.warning.visibility = View.VISIBLE
        } else {
            holder.plus.visibility = View.VISIBLE
            holder.minus.visibility = View.VISIBLE
            holder.quantity.visibility = View.VISIBLE
            holder.warning.visibility = View.GONE
        }

        holder.plus.setOnClickListener {
            var plus = holder.quantity.text.toString().toInt()
            plus++

            holder.quantity.text = plus.toString()

            // The old quantity at this position is removed before the new one is set; for example,
            // a shown 2 becomes 3, and 3 is stored for this position.
            SubmissionFragment.removeProductQty(position)
            SubmissionFragment.setProductQty(position, holder.quantity.text.toString())

            println("Products : " + SubmissionFragment.getProductsList() + "Qty " + SubmissionFragment.getProductsQty())


        }
        holder.minus.setOnClickListener {
            var minus = holder.quantity.text.toString().toInt()
            // Counts stop at zero: 1 goes to 0, while tapping minus at 0 changes nothing and
            // stores nothing.
            if (minus > 0) {
                minus--
                holder.quantity.text = minus.toString()
                SubmissionFragment.removeProductQty(position)
                SubmissionFragment.setProductQty(position, holder.quantity.text.toString())
                println("Products : " + SubmissionFragment.getProductsList() + "Qty " + SubmissionFragment.getProductsQty())

            }
        }

    }

    override fun getItemCount(): Int {
        return productList!!.size
    }
}
