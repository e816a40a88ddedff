/*
 * Robolectric tests for the SIP calculator, opened as dashboard fragment number 1 through the
 * Intent extra. Each test types the monthly amount, return rate and period, taps Calculate, and
 * compares the invested, returns and total texts, and in one case the pie chart's two slices. The
 * tests also cover switching the period between years and months, empty and decimal input, and the
 * error texts on empty fields.
 */
package app.fragments;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.DashboardActivity;

import org.eazegraph.lib.charts.PieChart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SipCalculatorFragmentTest {
    private DashboardActivity calculator;

    @Before
    public void setUp() {
        reset();
        calculator = start(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("fragmentNumber", 1));
    }

    private String text(int id) {
        return ((TextView) calculator.findViewById(id)).getText().toString();
    }

    private void calculate(String amount, String rate, String period) {
        type(calculator, R.id.ed_month_investment, amount);
        type(calculator, R.id.ed_return_rate, rate);
        type(calculator, R.id.ed_time_period, period);
        click(calculator, R.id.btn_sip);
    }

    private void assertFigures(String invested, String returns, String total) {
        assertEquals(invested, text(R.id.tv_show_invest_amount));
        assertEquals(returns, text(R.id.tv_show_est_returns));
        assertEquals(total, text(R.id.tv_show_total_amount));
    }

    @Test
    public void showsTheDefaultAndYearlyFiguresWithThePieInProportion() {
        // Figures shown before any input, from the form's default values; 12809 − 12000 = 809.
        assertFigures("12000.0", "809.0", "12809.0");

        calculate("2500", "12", "5");
        // 2500 a month for 5 years is 60 payments, so 2500 × 60 = 150000 invested; the total of
        // 206216 minus that gives the 56216 returns.
        assertFigures("150000.0", "56216.0", "206216.0");
        PieChart pie = calculator.findViewById(R.id.piechart);
        assertEquals(2, pie.D.size());
        // The slices are whole percentages of the total: 150000 / 206216 ≈ 72.7% shows as 73, and
        // 56216 / 206216 ≈ 27.3% shows as 27.
        assertEquals(73f, pie.D.get(0).getValue(), 0f);
        assertEquals(27f, pie.D.get(1).getValue(), 0f);
    }

    @Test
    public void monthsTurnAYearIntoTwelveAndCountMonthsAndAnEmptyAmountIsFlagged() {
        click(calculator, R.id.rb_time_monthly);
        // The default period of one year is converted to 12 when the unit changes to months.
        assertEquals("12", text(R.id.ed_time_period));
        calculate("1500", "10", "18");
        // In months the period counts payments directly: 1500 × 18 = 27000 invested.
        assertFigures("27000.0", "2242.0", "29242.0");

        calculate("", "10", "18");
        assertEquals("Please Enter amount", ((TextView) calculator.findViewById(R.id.ed_month_investment)).getError());
    }

    @Test
    public void aDecimalAmountAndADecimalPeriodInYearsAreCalculated() {
        calculate("1500.5", "12", "2.5");
        // 2.5 years are 30 monthly payments, so 1500.5 × 30 = 45015 invested.
        assertFigures("45015.0", "7702.0", "52717.0");
    }

    @Test
    public void switchingUnitsWithAnEmptyOrDecimalPeriodConverts() {
        type(calculator, R.id.ed_time_period, "");
        click(calculator, R.id.rb_time_monthly);
        // An empty period switches as if it were one year, giving 12 months; switching back to
        // years from empty gives 1.
        assertEquals("12", text(R.id.ed_time_period));
        type(calculator, R.id.ed_time_period, "");
        click(calculator, R.id.rb_time_yearly);
        assertEquals("1", text(R.id.ed_time_period));

        type(calculator, R.id.ed_time_period, "2.5");
        click(calculator, R.id.rb_time_monthly);
        // 2.5 years × 12 = 30 months, shown without a decimal part.
        assertEquals("30", text(R.id.ed_time_period));
    }

    @Test
    public void repeatedTapsInMonthsWithAnEmptyPeriodKeepThePeriod() {
        click(calculator, R.id.rb_time_monthly);
        calculate("1500", "10", "");
        assertEquals("Enter Your Time Period", ((TextView) calculator.findViewById(R.id.ed_time_period)).getError());
        // With the period empty in months, the error is set and the figures are for one month:
        // 1500 invested, 1512 total.
        assertFigures("1500.0", "12.0", "1512.0");
        click(calculator, R.id.btn_sip);
        // A second tap on Calculate gives the same figures, so the empty-period fallback doesn't
        // build up across taps.
        assertFigures("1500.0", "12.0", "1512.0");
    }
}
