// Stand-in for the Paystack SDK (not served here): what is charged, to whom, on which card.
package co.paystack.android.model;

public class Charge {
    private Card card;
    private String email;
    private int amount;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
