/*
 * Checks that DefinitionUiWrapper.convertToHtml turns @, $ and # marker pairs into b, i and u
 * tags, also when one pair sits inside another.
 */
package com.synerex.mobiledex.v1.presentation.adapters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefinitionUiWrapperTest {

	@Test
	public void convertsEachMarkerPairToItsTag() {
		assertEquals("<b>CASĂ,</b> <i>case,</i> s. f. <u>(pop.)</u>",
				DefinitionUiWrapper.convertToHtml("@CASĂ,@ $case,$ s. f. #(pop.)#"));
	}

	@Test
	public void closesAMarkerNestedInAnother() {
		assertEquals("<b>a <i>b</i> c</b>", DefinitionUiWrapper.convertToHtml("@a $b$ c@"));
		assertEquals("<b><u>Casă de bani</u></b> =", DefinitionUiWrapper.convertToHtml("@#Casă de bani#@ ="));
	}
}
