/*
 * Reads an XML order file and prints its OrderId, Customer and Total elements, then each Item
 * element. Utility.getElementList returns the item values and fills a second vector with one
 * attribute table per item.
 */
import MilaRa.Utility;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Title: Example - ReadXml</p>
 * <p>Description: Reads an order XML file with Utility and prints its elements</p>
 */
public class ReadXml
{
    public static void main(String[] args)
    {
        // Falls back to the bundled example path when no argument is given.
        String filename = args.length > 0 ? args[0] : "examples/order.xml";
        String xml = Utility.getXml(filename);
        // A null result prints a message and ends the program.
        if (xml == null)
        {
            System.out.println("File not found: "+filename);
            return;
        }
        System.out.println("OrderId:  "+Utility.getIntElement("OrderId", xml));
        System.out.println("Customer: "+Utility.getElement("Customer", xml));
        System.out.println("Total:    "+Utility.getDoubleElement("Total", xml));

        Vector parameters = new Vector();
        Vector items = Utility.getElementList("Item", xml, parameters);
        // The loop reads parameters at the same index as items, so both vectors must stay the same
        // length.
        for (int i=0;i<items.size();i++)
        {
            Hashtable attributes = (Hashtable)parameters.get(i);
            System.out.println("Item:     "+items.get(i)+" qty="+Utility.getIntElement("qty", attributes)+" name="+Utility.getElement("name", attributes));
        }
    }
}
