/*
 * Shows white-listed package names with each app's icon and label, and takes a package off the
 * process white list when its remove button is tapped. onCreateViewHolder builds the rows, and
 * onBindViewHolder fills them with the position as the button's tag. onClick uses that tag to drop
 * the package from both the stored white list and the shared packages list. An optional
 * OnCountChangedListener, set through setListener, receives the remaining count after each
 * removal.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import com.jalsator.free.cleaner.cacheclean.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.app.VApp
import com.jalsator.free.cleaner.cacheclean.base.anim.MarketSearch
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.helper.ImageLoader
import com.jalsator.free.cleaner.cacheclean.base.support.StringConverter
import com.jalsator.free.cleaner.cacheclean.helper.FileNameHelper
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils

class WhiteListAdapter(private val packages: MutableList<String>) : RecyclerView.Adapter<WhiteListAdapter.WhiteListViewHolder>(), View.OnClickListener {

    class WhiteListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.appIconIv)
        val nameView: TextView = view.findViewById(R.id.appNameTv)
        val removeView: View = view.findViewById(R.id.removeBtn)
    }

    interface OnCountChangedListener {
        fun onCountChanged(count: Int)
    }

    /**
     * Stays null until setListener is called, and until then removals are not reported.
     */
    private var listener: OnCountChangedListener? = null

    /**
     * Rows are 52dp high with 16dp side margins. The first row gets 16dp top and 8dp bottom, the
     * last row 16dp bottom, and all others 8dp bottom. A single row takes the first branch.
     */
    private fun applyMargins(holder: WhiteListViewHolder, position: Int) {
        val marker = "ljodxdfljtctn" + StringConverter().combine("cdpmrwmgcobqiid", "wchtudamre")
        val dp52 = DensityUtil.dpToPx(52f)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp52)
        val dp16 = DensityUtil.dpToPx(16f)
        val dp8 = DensityUtil.dpToPx(8f)
        when (position) {
            0 -> params.setMargins(dp16, dp16, dp16, dp8)
            itemCount - 1 -> params.setMargins(dp16, 0, dp16, dp16)
            else -> params.setMargins(dp16, 0, dp16, dp8)
        }
        holder.itemView.layoutParams = params
    }

    override fun onBindViewHolder(holder: WhiteListViewHolder, position: Int) {
        // Any exception thrown while binding is caught and dropped, so binding stops at the
        // failing step and the row keeps whatever it already showed.
        try {
            applyMargins(holder, position)
            val packageName = packages[position]
            val icon = PackageUtils.getAppIcon(packageName)
            ImageLoader.loadDrawable(holder.iconView, icon)
            holder.nameView.text = PackageUtils.getAppLabel(packageName)
            holder.removeView.tag = position
            holder.removeView.setOnClickListener(this)
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhiteListViewHolder {
        MarketSearch().search("jxlrsbvpagzh")
        // The row is inflated with no parent, which is why applyMargins sets its layout params on
        // every bind.
        val view = View.inflate(VApp.getInstance(), R.layout.item_process_white, null)
        return WhiteListViewHolder(view)
    }

    fun setListener(l: OnCountChangedListener) {
        val marker = "ovpvtnffucijq" + StringConverter().merge("lthnivqnjtekqkpmrv", "opeymu")
        listener = l
    }

    override fun getItemCount(): Int {
        val marker = "bimjyhgwnaymjhpkhbib" + FileNameHelper().normalize("duebryhc")
        return packages.size
    }

    override fun onClick(v: View) {
        val position = v.tag as Int
        val packageName = packages[position]
        AppConfig.removeProcessWhiteList(packageName)
        packages.remove(packageName)
        notifyDataSetChanged()
        // Reports the size after removal, so a list of 3 packages reports 2 after one tap.
        listener?.onCountChanged(packages.size)
    }
}
