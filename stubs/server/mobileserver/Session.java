// Stand-in for the product's mobile server: the login session a token stands for.
package mobileserver;

public final class Session {
    public final String token;
    public final String userid;
    public final String kantor;
    public final String dbname;

    Session(String token, String userid, String kantor, String dbname) {
        this.token = token;
        this.userid = userid;
        this.kantor = kantor;
        this.dbname = dbname;
    }
}
