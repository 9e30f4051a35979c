package com.google.gson.c;

import com.google.gson.internal.t;
import com.google.gson.z;

import java.util.Iterator;
import java.util.Map;

/**
 * Moves a reader that is positioned at an object member name so the name can be read as a string
 * value instead.
 */
final class b extends t
{
    // Lets the pending name be read as a string value
    @Override
    public final void a(a reader)
    {
        // A tree reader holds parsed elements on a stack rather than text, so it needs its own
        // path.
        if (reader instanceof com.google.gson.internal.bind.d)
        {
            com.google.gson.internal.bind.d treeReader = (com.google.gson.internal.bind.d)reader;
            treeReader.a(c.NAME);
            // The entry's value is pushed first so it stays below the name and is read after the
            // name is consumed.
            Map.Entry entry = (Map.Entry)((Iterator)treeReader.g()).next();
            treeReader.a.add(entry.getValue());
            treeReader.a.add(new z((String)entry.getKey()));
            return;
        }
        int i = reader.i;
        int j = i;
        if (i == 0)
        {
            j = a.access$1100(reader);
        }
        // Peeked kinds 13, 12 and 14 are names; each is switched to the matching string kind, so
        // nothing else accepts a name.
        if (j == 13)
        {
            reader.i = 9;
            return;
        }
        if (j == 12)
        {
            reader.i = 8;
            return;
        }
        if (j == 14)
        {
            reader.i = 10;
            return;
        } else
        {
            throw new IllegalStateException((new StringBuilder("Expected a name but was ")).append(reader.f()).append("  at line ").append(a.access$1200(reader)).append(" column ").append(reader.s()).toString());
        }
    }
}
