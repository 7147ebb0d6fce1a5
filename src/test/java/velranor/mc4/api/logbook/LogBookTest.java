package velranor.mc4.api.logbook;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The domain a logbook.xml element's type gets when it names none. */
class LogBookTest
{
	@Test
	void typeWithoutDomainGetsTheFilesDomain()
	{
		assertEquals("mc4:page", LogBook.setMissingDomain("mc4", "page"));
		assertEquals("mc4:page", LogBook.setMissingDomain("mc4", ":page"));
		assertEquals("other:page", LogBook.setMissingDomain("mc4", "other:page"));
	}
}
