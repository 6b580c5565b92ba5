/*
 * Public name and number fields that JAXB maps to and from XML.
 */
package s;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A phone book entry, read and written as &lt;person&gt;&lt;name/&gt;&lt;number/&gt;&lt;/person&gt;.
 */
@XmlRootElement(name = "person")
public class Person {
  public String name;
  public String number;
}
