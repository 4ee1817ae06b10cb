package app.invision.radbotreceiver.models;

/**
 * Body of a client update: a Client with setters, serialised whole under Client's keys. image
 * stays null (and so is left out) unless a new picture was picked; then it holds the picture as
 * base64.
 */
public class ClientUpdate extends Client {

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
