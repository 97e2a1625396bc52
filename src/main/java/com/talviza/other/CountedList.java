/*
 * Numbers each new list from a shared static counter, starting at zero, and prints that number
 * when the list is created.
 */
package com.talviza.other;

import java.util.ArrayList;

class CountedList extends ArrayList
{

    public CountedList()
    {
        id = counter++;
        System.out.println((new StringBuffer()).append("CountedList #").append(id).toString());
    }

    public int getId()
    {
        return id;
    }

    private static int counter = 0;
    private int id;
}
