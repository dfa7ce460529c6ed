/*
 * Form screen where the user enters a booking reference and surname; the scanner button opens
 * BarcodeScannerActivity, and the scanned text fills the booking reference field. Submit reads
 * both fields and subscribes to the view model's addTicket, showing a toast and closing on
 * success. While started, the screen follows the view model's loading stream to show a progress
 * bar and disable every input. Injection through the ticket subcomponent happens before
 * super.onCreate so the view model exists when the views are bound.
 */
package com.pridador.bbt.tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.Result
import com.pridador.bbt.common.base.RxActivity
import com.pridador.bbt.scanner.BarcodeScannerActivity
import com.pridador.bbt.tickets.di.TicketsModule
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

/**
 * Lets the user add a ticket by booking reference and surname, typed in or scanned.
 */
class AddTicketActivity : RxActivity() {

    @Inject
    lateinit var addTicketViewModel: AddTicketViewModel

    private fun bindScannerButton() {
        findViewById<ImageView>(R.id.iv_scanner).setOnClickListener {
            // Uses the default Format; the scanned text comes back in onActivityResult under
            // SCAN_REQUEST_CODE.
            BarcodeScannerActivity.startScan(this, SCAN_REQUEST_CODE)
        }
    }

    private fun bindSubmitButton() {
        findViewById<MaterialButton>(R.id.mb_submit_ticket).setOnClickListener {
            // Fields are read at click time with no checks here, so empty strings go to the view
            // model as they are.
            val bookingReference = findViewById<TextInputEditText>(R.id.et_booking_reference).text.toString()
            val surname = findViewById<TextInputEditText>(R.id.et_surname).text.toString()

            val disposable = addTicketViewModel.addTicket(bookingReference, surname)
                .subscribe(::showAddTicketResult)
            // Held in backgroundSubscriptions, apart from the subscriptions set that holds the
            // loading stream from onStart.
            backgroundSubscriptions.add(disposable)
        }
    }

    /**
     * Any status other than SUCCESS shows "Failed", including the immediate failure the view model
     * returns for a submission made while one is loading.
     */
    private fun showAddTicketResult(result: Result<Unit>) = when (result.status) {
        Result.Status.SUCCESS -> {
            Toast.makeText(this, "Success", Toast.LENGTH_LONG).show()
            finish()
        }
        else -> {
            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show()
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun updateLoadingState(isLoading: Boolean) {
        val progressBar = findViewById<ProgressBar>(R.id.pb_loading)
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

        // Disabling both fields and both buttons while loading stops edits and repeat submissions
        // from the UI side as well.
        findViewById<TextInputEditText>(R.id.et_booking_reference).isEnabled = !isLoading
        findViewById<TextInputEditText>(R.id.et_surname).isEnabled = !isLoading
        findViewById<MaterialButton>(R.id.mb_submit_ticket).isEnabled = !isLoading
        findViewById<ImageView>(R.id.iv_scanner).isEnabled = !isLoading
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan, such as a denied camera permission, leaves the field as it was.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val result = data.getStringExtra(BarcodeScannerActivity.RESULT)
            // The scanned text replaces whatever the user had typed.
            findViewById<TextInputEditText>(R.id.et_booking_reference).setText(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BBTApplication.getInstance()
            .component
            .plusTicketComponent(TicketsModule())
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_ticket)
        setupToolbar()
        bindScannerButton()
        bindSubmitButton()
    }

    override fun onStart() {
        super.onStart()
        // The stream comes from a BehaviorSubject, so each new subscription gets the current state
        // at once and the loading UI is restored when the screen returns.
        val disposable = addTicketViewModel.showLoadingScreen.subscribe(this::updateLoadingState)
        subscriptions.add(disposable)
    }

    companion object {
        /**
         * Only has to be distinct among this activity's own startActivityForResult calls.
         */
        private const val SCAN_REQUEST_CODE = 123

        fun showAddTickets(context: Context) = context.startActivity(Intent(context, AddTicketActivity::class.java))
    }
}
