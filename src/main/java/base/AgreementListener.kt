package base

/** What the user does in the agreement dialog. */
interface AgreementListener {
    fun onUserAgreementClick()

    fun onPrivacyPolicyClick()

    fun onAgree()

    fun onCancel()
}
