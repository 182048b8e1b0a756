/*
 * Immutable holder for one chat row, filled by ChatBox.row from each served item. image is null
 * when the item has none, while a missing age, gen or date arrives as an empty string.
 * chat_adapter reads it through the getters.
 */
package com.rensavo.lottery.Model;

/**
 * One chat message. The name is either the sender's name or the sender's profile as JSON.
 */
public class chat_model {
    private String name;
    private String message;
    private String image;
    private String age;
    private String gen;
    private String date;

    public chat_model(String name, String message, String image, String age, String gen, String date) {
        this.name = name;
        this.message = message;
        this.image = image;
        this.age = age;
        this.gen = gen;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getAge() {
        return age;
    }

    public String getGen() {
        return gen;
    }

    public String getDate() {
        return date;
    }
}
