/*
 * Opens the details screen for one attraction. A caller builds the launch intent carrying the
 * attraction id, and onCreate inflates the layout and sets up the toolbar. It then places a
 * details fragment built from that id into the container, and the toolbar's up button closes the
 * activity.
 */
package com.pridador.bbt.attractions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseActivity
import com.pridador.bbt.databinding.ActivityAttractionDetailsNewBinding

@StabilityInferred(parameters = 0)
class NewAttractionDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityAttractionDetailsNewBinding

    override fun setInjector() {
        BBTApplication.getInstance().component.inject(this)
    }

    companion object {
        /**
         * The id goes under the "ATTRACTION_ID_ARG" extra, the same key attachFragment reads back.
         */
        fun getInstance(context: Context, attractionId: Long): Intent {
            val intent = Intent(context, NewAttractionDetailsActivity::class.java)
            intent.putExtra("ATTRACTION_ID_ARG", attractionId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setupToolbar, which reads binding.toolbar.
        binding = ActivityAttractionDetailsNewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupToolbar()
        attachFragment()
    }

    private fun attachFragment() {
        // A missing extra yields 0, which is passed to the fragment unchanged.
        val fragment = NewAttractionDetailsFragment.newInstance(
                intent.getLongExtra("ATTRACTION_ID_ARG", 0)
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.fgContainer, fragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity, but the item still goes to the base class, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }
}
