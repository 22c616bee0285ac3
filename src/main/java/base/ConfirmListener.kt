package base

/** The confirm and cancel buttons of a dialog. */
interface ConfirmListener {
    fun onConfirm()

    fun onCancel()
}
