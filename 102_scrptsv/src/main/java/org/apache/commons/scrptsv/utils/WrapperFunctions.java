package org.apache.commons.scrptsv.utils;

import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.Status;
import com.aventstack.extentreports.markuputils.ExtentColor;
import com.aventstack.extentreports.markuputils.Markup;
import com.aventstack.extentreports.markuputils.MarkupHelper;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.HidesKeyboard;
import io.appium.java_client.TouchAction;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.touch.WaitOptions;
import io.appium.java_client.touch.offset.PointOption;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.interactions.PointerInput;
import org.openqa.selenium.interactions.Sequence;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Wrappers over Appium and Selenium calls that log each step to an ExtentTest. Locator types are
 * ID, XPATH, CLASSNAME, PARTIALLINKTEXT, LINKTEXT, CSS and TAGNAME, exact and upper case.
 * "Dynamic" methods substitute the literal "Replace" in the locator. "WithoutValidation" methods
 * swallow errors without logging. The others log fail with a screenshot and never rethrow.
 */
public class WrapperFunctions {
    /**
     * The purpose of this function is to add screenshot to the generated report
     *
     * @param  : driver - AppiumDriver object
     *         : logger - ExtentTest object
     *
     */
    public void addScreenshotToLogs(AppiumDriver driver, ExtentTest logger) {

        //Move the failure screenshots captured to the error screen shots folder
        File folderPath = new File(Utilities.reportsFolderPath + File.separator + Variables.date + File.separator + "ErrorScreenshots");

        //If the folder doesn't exist, create the folder
        if (!folderPath.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            folderPath.mkdir();
        }

        // The name depends only on Variables.time and the logger's hash code. Repeated failures on
        // one logger while Variables.time is unchanged write to the same file.
        String fileName = Utilities.reportsFolderPath + File.separator + Variables.date + File.separator + "ErrorScreenshots" +
                File.separator + Variables.time + "_" + logger.hashCode();

        //Capturing screenshot on failure step and copying the capture to error screenshots folders path
        File f = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
        try {
            // The copy comes first so the path registered with the report exists. A failed copy
            // throws past the next line, so no broken link is added.
            FileUtils.copyFile(f, new File(fileName + ".png"));
            logger.addScreenCaptureFromPath(fileName + ".png");
        } catch (IOException e) {
            e.printStackTrace();
        }

        String logs = new NetworkLogs().getId(driver, logger);
        // A value containing "=  =" is treated as having nothing to report and is skipped.
        if (!logs.contains("=  =")) {
            Markup m = MarkupHelper.createLabel(logs, ExtentColor.BLUE);
            logger.log(Status.INFO, m);

            if (Boolean.parseBoolean(new Configuration().getCustomConfigFlag("SendSlackUpdates"))) {
                // The value is split on "=" and parts 0, 1 and 2 are passed on, so it needs at
                // least three "="-separated parts or the split throws
                // ArrayIndexOutOfBoundsException here, outside any catch.
                new SlackUpdates().updateSlack(logs.split("=")[0], logs.split("=")[1], logs.split("=")[2]);
            }
        }
        logs = null;
    }

    /**
     * The purpose of this function is to add screenshot to the generated report for every step
     *
     * @param  : driver - AppiumDriver object
     *         : logger - ExtentTest object
     *
     */
    public void addFieldLevelScreenshotsToLogs(AppiumDriver driver, ExtentTest logger) {

        //Move the failure screenshots captured to the error screen shots folder
        File folderPath = new File(Utilities.reportsFolderPath + File.separator + Variables.date + File.separator + "ErrorScreenshots");

        //If the folder doesn't exist, create the folder
        if (!folderPath.exists()) {
            folderPath.mkdir();
        }

        //Creating error screenshot file names
        LocalDateTime currentTime = LocalDateTime.now();
        // Keeps the part after the first space of the formatted time and swaps ':' for '_' so it
        // can be a file name, e.g. 10:15:30 becomes 10_15_30. The formatter's output must contain
        // a space, or index 1 throws outside the try.
        String time = Variables.dtf.format(currentTime).toString().split(" ")[1].replace(":", "_");

        // Two screenshots for the same logger within the same formatted time share a name, and the
        // later one replaces the earlier.
        String fileName = Utilities.reportsFolderPath + File.separator + Variables.date + File.separator + "ErrorScreenshots" +
                File.separator + time + "_" + logger.hashCode();

        //Capturing screenshot on failure step and copying the capture to error screenshots folders path
        File f = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
        try {
            FileUtils.copyFile(f, new File(fileName + ".png"));
            logger.addScreenCaptureFromPath(fileName + ".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The purpose of this function is to initialize wait time
     * Change in only mobile level wait
     *
     * @param  : driver - AppiumDriver object
     *         : millisecs - Milliseconds to wait
     *
     */
    public void driverWait(AppiumDriver driver, int millisecs) {

        // The implicit wait applies to every later lookup on this driver session until set again,
        // including the lookups that explicit waits poll.
        driver.manage().timeouts().implicitlyWait(millisecs, TimeUnit.MILLISECONDS);
    }

    public void extraWait(int millisecs){
        try {
            System.out.println("Hard wait for "+millisecs+" milliseconds");
            // An interrupt ends the sleep early and is only printed.
            Thread.sleep(millisecs);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void scrollPage(AppiumDriver driver, boolean top) {

        JavascriptExecutor js = (JavascriptExecutor) driver;

        if (top) {
            // Negative y scrolls up, 350 px per call. The script needs a web context to run.
            js.executeScript("window.scrollBy(0,-350)", "");
        } else {
            js.executeScript("window.scrollBy(0,350)", "");
        }
    }

    /**
     * The purpose of this function is to switch between browser tabs
     *
     * @param  : driver - AppiumDriver object
     *         : logger - ExtentTest object
     *
     */
    public void switchBrowserTabs(AppiumDriver driver, ExtentTest logger) {

        Set<String> windows = driver.getWindowHandles();
        try {
            // Switches to each handle in turn, so focus ends on the last handle the set yields;
            // with more than two tabs this need not be the newest.
            for (String eachTab : windows) {
                driver.switchTo().window(eachTab);
            }
        } catch (Exception e) {
            // Any switch failure is logged as failed, with a screenshot of whatever window is
            // current.
            logger.fail("Switching window");
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }

    }

    /**
     * The purpose of this function is to set a web wait
     *
     * @param  : driver - AppiumDriver object
     *         : optional parameter, to wait seconds, by default 10 seconds
     *
     */
    public WebDriverWait settingWebWait(AppiumDriver driver, int... seconds) {

        int sec = 10;
        try {
            // When no seconds argument is passed, the varargs array is empty rather than null.
            // seconds[0] then throws ArrayIndexOutOfBoundsException and the empty catch keeps the
            // 10-second default. Only an explicitly passed null array takes the null branch.
            // Values after the first are ignored.
            if (seconds != null) {
                sec = seconds[0];
            }

            System.out.println("Web wait for "+ sec +" seconds");
        } catch (Exception e) {
        }
        return new WebDriverWait(driver, Duration.ofSeconds(sec));
    }

    /**
     * The purpose of this function is to wait for an element to be visible, or else present, and return it
     *
     * @param  : driver - AppiumDriver object
     *         : webWait - WebDriverWait object
     *         : locatorType - String, locator type
     *         : locatorValue - String, locator Value
     */
    public WebElement getWebElement(AppiumDriver driver, String locatorType,
                                    String locatorValue, WebDriverWait webWait) {
        try {
            if (driver == null)
                System.out.println(driver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            System.out.println("*********************** Waiting for the element to be visible ***********************");
            System.out.println("======================= locatorType = "+ locatorType +
                    ", locatorValue = "+locatorValue+ " =======================");
            // Case labels are exact upper-case strings. Any other locatorType drops out of both
            // switches and the method returns null, so callers that dereference the result fail
            // inside their own try. A null locatorType makes this switch throw
            // NullPointerException; the catch then sends it to the second switch, which throws
            // again and leaves the method.
            switch (locatorType) {
                case "ID": {
                    webWait.
                            until(ExpectedConditions.visibilityOfElementLocated(By.id(locatorValue)));
                    // The visibility wait checks the first match, and findElement looks it up
                    // again and returns the first match.
                    return driver.findElement(By.id(locatorValue));
                }

                case "XPATH": {
                    webWait.
                            until(ExpectedConditions.visibilityOfElementLocated
                                    (By.xpath(locatorValue)));
                    return driver.findElement(By.xpath(locatorValue));
                }

                case "CLASSNAME": {
                    webWait.
                            until(ExpectedConditions.visibilityOfElementLocated(By.className(locatorValue)));
                    WebElement element = driver.findElement(By.className(locatorValue));
                    return element;
                }

                case "PARTIALLINKTEXT": {
                    webWait.
                            until(ExpectedConditions.visibilityOfElementLocated(By.partialLinkText(locatorValue)));
                    return driver.findElement(By.partialLinkText(locatorValue));
                }

                case "LINKTEXT": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText(locatorValue)));
                    return driver.findElement(By.linkText(locatorValue));
                }

                case "CSS": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(locatorValue)));
                    return driver.findElement(By.cssSelector(locatorValue));
                }

                case "TAGNAME": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.tagName(locatorValue)));
                    return driver.findElement(By.tagName(locatorValue));
                }

            }

        } catch (Exception e) {
            // Any failure of the visibility wait, usually its timeout, falls back to a presence
            // wait on the same WebDriverWait. A missing element can therefore take up to twice the
            // timeout before the presence wait's TimeoutException leaves this method.
            System.out.println("####################### Element not visible #######################");
            System.out.println("*********************** Waiting for the element to be present ***********************");
            System.out.println("======================= locatorType = "+ locatorType +
                    ", locatorValue = "+locatorValue+ " =======================");
            switch (locatorType) {
                case "ID": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.id(locatorValue)));
                    return driver.findElement(By.id(locatorValue));
                }

                case "CLASSNAME": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.className(locatorValue)));
                    return driver.findElement(By.className(locatorValue));
                }

                case "XPATH": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(locatorValue)));
                    return driver.findElement(By.xpath(locatorValue));
                }

                case "LINKTEXT": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.linkText(locatorValue)));
                    return driver.findElement(By.linkText(locatorValue));
                }

                case "PARTIALLINKTEXT": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.partialLinkText(locatorValue)));
                    return driver.findElement(By.partialLinkText(locatorValue));
                }

                case "CSS": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector(locatorValue)));
                    return driver.findElement(By.cssSelector(locatorValue));
                }

                case "TAGNAME": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.tagName(locatorValue)));
                    return driver.findElement(By.tagName(locatorValue));
                }
            }
        }
        System.out.println("####################### Element not present #######################");
        return null;
    }

    /**
     * Gets web elements, waiting for visibility or else presence; null for an unknown locator type
     * @param driver
     * @param locatorType
     * @param locatorValue
     * @param webWait
     */
    public List<WebElement> getWebElements(AppiumDriver driver, String locatorType,
                                           String locatorValue, WebDriverWait webWait) {
        try {
            // Visibility is checked only for the first match. The returned list holds every match,
            // visible or not. An unknown locatorType returns null, not an empty list.
            switch (locatorType) {
                case "ID": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.id(locatorValue)));
                    return driver.findElements(By.id(locatorValue));
                }

                case "XPATH": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(locatorValue)));
                    return driver.findElements(By.xpath(locatorValue));
                }

                case "CLASSNAME": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.className(locatorValue)));
                    List<WebElement> elementList = driver.findElements(By.className(locatorValue));
                    return elementList;
                }

                case "PARTIALLINKTEXT": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.partialLinkText(locatorValue)));
                    return driver.findElements(By.partialLinkText(locatorValue));
                }

                case "LINKTEXT": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText(locatorValue)));
                    return driver.findElements(By.linkText(locatorValue));
                }

                case "CSS": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(locatorValue)));
                    return driver.findElements(By.cssSelector(locatorValue));
                }

                case "TAGNAME": {
                    webWait.until(ExpectedConditions.visibilityOfElementLocated(By.tagName(locatorValue)));
                    return driver.findElements(By.tagName(locatorValue));
                }

            }
        } catch (Exception e) {
            switch (locatorType) {
                case "ID": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.id(locatorValue)));
                    return driver.findElements(By.id(locatorValue));
                }

                case "CLASSNAME": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.className(locatorValue)));
                    return driver.findElements(By.className(locatorValue));
                }

                case "XPATH": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(locatorValue)));
                    return driver.findElements(By.xpath(locatorValue));
                }

                case "LINKTEXT": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.linkText(locatorValue)));
                    return driver.findElements(By.linkText(locatorValue));
                }

                case "PARTIALLINKTEXT": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.partialLinkText(locatorValue)));
                    return driver.findElements(By.partialLinkText(locatorValue));
                }

                case "CSS": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector(locatorValue)));
                    return driver.findElements(By.cssSelector(locatorValue));
                }

                case "TAGNAME": {
                    webWait.until(ExpectedConditions.presenceOfElementLocated(By.tagName(locatorValue)));
                    return driver.findElements(By.tagName(locatorValue));
                }
            }
        }
        return null;
    }

    /**
     * The purpose of this function to highlight the web element on the UI
     * @param driver
     * @param element
     */
    private void highlightingByDefault(AppiumDriver driver, WebElement element) {
        ((JavascriptExecutor)driver).executeScript("arguments[0].style.backgroundColor = 'Wheat'",element);
        ((JavascriptExecutor)driver).executeScript("arguments[0].style.border='3px solid red'", element);
    }

    /**
     * The purpose of this function to remove the highlight of the web element on the UI
     * @param driver
     * @param element
     */
    private void deHighlightingByDefault(AppiumDriver driver, WebElement element) {

        ((JavascriptExecutor)driver).executeScript("arguments[0].style.backgroundColor = ''",element);
        ((JavascriptExecutor)driver).executeScript("arguments[0].style.border=''", element);
    }

    /**
     * The purpose of this function is to get the current URL of the web application
     * @param driver
     */
    public String getDriverURL(AppiumDriver driver){

        return driver.getCurrentUrl().toString();
    }


    /***
     * The purpose of this function is to be used when you want to click on an element
     * without performing any web actions
     * @param driver
     * @param logger
     * @param locatorType
     * @param locatorValue
     * @param testStep
     */
    public void clickWithoutActions(AppiumDriver driver, ExtentTest logger, String locatorType,
                                    String locatorValue, String testStep, int... seconds){
        // element.click() goes straight to the element, not through an Actions pointer sequence.
        // Order: locate, optional screenshot of the state before the click, click, log pass,
        // optional scroll. Errors are logged as failed with a screenshot and not rethrown, so the
        // test continues.
        try{
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait);

            // A new Configuration is read for each check. parseBoolean gives true only for "true"
            // in any case, so a missing or null flag means no screenshot.
            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            element.click();
            logger.pass(testStep);
            // The scroll runs after pass is logged. Any scroll error other than a stale element
            // reaches the catch below and also logs the step as failed.
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }
    /**
     * The purpose of this function is to be used when you want to click on an element
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public void click(AppiumDriver driver, ExtentTest logger, String locatorType,
                      String locatorValue, String testStep, int... seconds) {
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            Actions cursor = new Actions(driver);
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait);

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            // An Actions click moves the pointer to the element's center and clicks there, so
            // whatever lies on top at that point receives it.
            cursor.click(element).
                    build().
                    perform();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }

    /**
     * Click function that does not scroll after clicking
     * @param driver
     * @param logger
     * @param locatorType
     * @param locatorValue
     * @param testStep
     * @param seconds
     */
    public void clickWithoutScroll(AppiumDriver driver, ExtentTest logger, String locatorType,
                      String locatorValue, String testStep, int... seconds) {
        // Same as click, but the page stays where the click left it.
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            Actions cursor = new Actions(driver);
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait);

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            cursor.click(element).
                    build().
                    perform();
            logger.pass(testStep);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }

    /***
     * The purpose of this function is to be used when you want to click on an element dynamically
     * without performing any web actions (where you don't know the final destination of the element)
     * @param driver
     * @param logger
     * @param locatorType
     * @param locatorValue
     * @param replaceText
     * @param testStep
     */
    public void clickWithoutActionsDynamic(AppiumDriver driver, ExtentTest logger, String locatorType,
                                           String locatorValue, String replaceText, String testStep, int... seconds){
        try{
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            // Every occurrence of the literal "Replace" (case-sensitive) is substituted; e.g.
            // "//a[text()='Replace']" with "Save" gives "//a[text()='Save']". A null replaceText
            // throws NullPointerException, which is logged as a failed step.
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait);

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            element.click();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }
    /**
     * The purpose of this function is to be used when you want to click on an element dynamically
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */
    public void clickDynamic(AppiumDriver driver, ExtentTest logger, String locatorType,
                             String locatorValue, String replaceText, String testStep, int... seconds) {
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            Actions cursor = new Actions(driver);
            WebDriverWait webWait = settingWebWait(driver, seconds);
            // The locator is substituted as in clickWithoutActionsDynamic, then the click goes
            // through Actions.
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            cursor.click(element).
                    build().
                    perform();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }

    /**
     * The purpose of this function is to be used when you want to click on an element
     * without it being validated.
     *
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public void clickWithoutValidation(AppiumDriver driver, ExtentTest logger, String locatorType,
                                       String locatorValue, String testStep, int... seconds) {
        // Failures are swallowed with nothing logged, and success logs no pass either.
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            Actions cursor = new Actions(driver);
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            cursor.click(element).
                    build().
                    perform();
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
        }
    }

    /**
     * The purpose of this function is to click on a web element, when the webelement is passed
     * instead of locators
     *
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : webElement - WebElement, webelement to be clicked
     *         : testStep - String argument to be displayed as test step in the report
     */

    public void clickWebElement(AppiumDriver driver, ExtentTest logger, WebElement element,
                             String testStep, int... seconds) {
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            Actions cursor = new Actions(driver);
            settingWebWait(driver, seconds);

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            // The element passed in may be stale if the page changed since it was found; that
            // exception is reported as a failed step.
            cursor.click(element).
                    build().
                    perform();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }

    /**
     * The purpose of this function is to enter text into an element
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : enterText - String, to be entered text into an element
     *         : testStep - String argument to be displayed as test step in the report
     *
     */
    public void enterText(AppiumDriver driver, ExtentTest logger, String locatorType,
                          String locatorValue, String enterText, String testStep, int... seconds) {
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            // Text is typed before the optional screenshot, so the screenshot shows the entered
            // value.
            element.sendKeys(enterText);

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
            // The first attempt to hide the keyboard; when no keyboard is shown it throws and only
            // a message is printed.
            try {
                ((HidesKeyboard) driver).hideKeyboard();
            }
            catch (Exception e) {
                System.out.println("Keyboard may not be present or cannot be hidden this way.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        // This runs after the try, so it also runs when the step failed, and an exception it
        // throws reaches the caller.
        hideKeyBoard(driver);
    }

    /**
     * The purpose of this function is to enter text into an element dynamically
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : enterText - String, to be entered text into an element
     *         : testStep - String argument to be displayed as test step in the report
     *
     */
    public void enterTextDynamic(AppiumDriver driver, ExtentTest logger, String locatorType,
                                 String locatorValue, String replaceText, String enterText, String testStep, int... seconds) {
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            // The locator is substituted as in clickWithoutActionsDynamic; the keyboard is hidden
            // afterwards even on failure.
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait);
            element.sendKeys(enterText);

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        hideKeyBoard(driver);
    }

    /**
     * The purpose of this function is to select elements from a dynamic drop down by text
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : selectedItem - String, to be selected text in the drop down from a list of items in the drop down
     *         : testStep - String argument to be displayed as test step in the report
     */
    public void selectDropDownByText(AppiumDriver driver, ExtentTest logger, String locatorType,
                                     String locatorValue, String selectedItem, String testStep, int... seconds) {
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            // Select accepts only a <select> element; any other tag throws
            // UnexpectedTagNameException. An option text that matches nothing throws
            // NoSuchElementException. Both are logged as a failed step.
            new Select(element).selectByVisibleText(selectedItem);
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }

    /**
     * The purpose of this function is to retrieve the text of an element
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public String getElementText(AppiumDriver driver, ExtentTest logger, String locatorType,
                                 String locatorValue, String testStep, int... seconds) {
        // "NOT FOUND" is returned on any failure, so a caller cannot tell it from an element whose
        // text is exactly "NOT FOUND".
        String text = "NOT FOUND";
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait);
            text = element.getText();

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            logger.pass(testStep + " - " + text);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return text;
    }

    /**
     * The purpose of this function is to retrieve the text of an element dynamically
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */
    public String getElementTextDynamic(AppiumDriver driver, ExtentTest logger, String locatorType,
                                        String locatorValue, String replaceText, String testStep, int... seconds) {
        // The locator is built as in clickDynamic; "NOT FOUND" is returned on any failure.
        String text = "NOT FOUND";
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );

            text = element.getText();

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            logger.pass(testStep + " - " + text);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return text;
    }

    /**
     * The purpose of this function is to retrieve the text of an element, without it being validated.
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public String getElementTextWithoutValidation(AppiumDriver driver, ExtentTest logger, String locatorType,
                                                  String locatorValue, String testStep, int... seconds) {
        // Same steps as getElementText, but every failure is silent: no fail entry, no screenshot,
        // and "NOT FOUND" is returned.
        String text = "NOT FOUND";
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait);
            text = element.getText();

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            logger.pass(testStep + " - " + text);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
        }
        return text;
    }


    /**
     * The purpose of this function is to retrieve the text of an element dynamically, without it being validated.
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */
    public String getElementTextDynamicWithoutValidation(AppiumDriver driver, ExtentTest logger,
                                                         String locatorType, String locatorValue, String replaceText,
                                                         String testStep, int... seconds) {
        // Dynamic locator as in getElementTextDynamic; failures are silent and return "NOT FOUND".
        String text = "NOT FOUND";
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );

            text = element.getText();

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            logger.pass(testStep + " - " + text);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * The purpose of this function is to get a list of elements
     *
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */

    public List<WebElement> getAllElements(AppiumDriver driver, ExtentTest logger,
                                           String locatorType, String locatorValue, String testStep, int... seconds) {

        // getWebElements returns null for an unknown locatorType, so callers may get null here
        // rather than the empty list.
        List<WebElement> element = new ArrayList<>();
        try {
            System.out.println("*********************** " + testStep + " ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);

            element = getWebElements(driver, locatorType, locatorValue, webWait);
            // Pass is logged before the optional screenshot, so a screenshot failure still marks
            // the step failed after its pass entry.
            logger.pass(testStep);

            if (Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))) {

                addFieldLevelScreenshotsToLogs(driver, logger);
            }

        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return element;
    }

    /**
     * The purpose of this function is to get a list of elements dynamically
     *
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */

    public List<WebElement> getAllElementsDynamic(AppiumDriver driver, ExtentTest logger,
                                                  String locatorType, String locatorValue, String replaceText,
                                                  String testStep, int... seconds) {

        // Dynamic locator as in clickDynamic; the result can be null for an unknown locatorType.
        List<WebElement> element= new ArrayList<>();
        try {
            System.out.println("*********************** " + testStep + " ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);

            element = getWebElements(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );
            logger.pass(testStep);

            if (Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))) {

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return element;
    }

    /**
     * The purpose of this function is to get a list of elements,without it being validated.
     *
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */

    public List<WebElement> getAllElementsWithoutValidation(AppiumDriver driver, ExtentTest logger,
                                                            String locatorType, String locatorValue, String testStep, int... seconds) {

        // Failures leave the empty list and log nothing.
        List<WebElement> element= new ArrayList<>();
        try {
            System.out.println("*********************** " + testStep + " ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);

            element = getWebElements(driver, locatorType, locatorValue, webWait );
            logger.pass(testStep);

            if (Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))) {

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
        } catch (Exception e) {
        }
        return element;
    }


    /**
     * The purpose of this function is to get a list of elements,without it being validated.
     *
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */

    public List<WebElement> getAllElementsDynamicWithoutValidation(AppiumDriver driver, ExtentTest logger,
                                                                   String locatorType, String locatorValue, String replaceText,
                                                           String testStep, int... seconds) {

        // Dynamic locator; failures leave the empty list and log nothing.
        List<WebElement> element= new ArrayList<>();
        try {
            System.out.println("*********************** " + testStep + " ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);

            element = getWebElements(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );
            logger.pass(testStep);

            if (Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))) {

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
        } catch (Exception e) {
        }
        return element;
    }

    /**
     * The purpose of this function is to check if the element is displayed or not
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isDisplayed(AppiumDriver driver, ExtentTest logger, String locatorType,
                               String locatorValue, String testStep, int... seconds) {
        // false covers both "not displayed" and "lookup failed"; only the failure writes a fail
        // entry. The element normally arrives after a visibility wait, so false with a pass
        // usually means the presence fallback found it hidden.
        boolean isDisplayed = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isDisplayed = element.isDisplayed();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return isDisplayed;
    }

    /**
     * The purpose of this function is to check if the element is displayed or not dynamically
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isDisplayedDynamic(AppiumDriver driver, ExtentTest logger, String locatorType,
                                      String locatorValue, String replaceText, String testStep, int... seconds) {
        // Dynamic form of isDisplayed; false on failure, with a fail entry and screenshot.
        boolean isDisplayed = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isDisplayed = element.isDisplayed();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return isDisplayed;
    }

    /**
     * The purpose of this function is to check if the element is displayed or not, without it being validated.
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isDisplayedWithoutValidation(AppiumDriver driver, ExtentTest logger, String locatorType,
                                                String locatorValue, String testStep, int... seconds) {
        // false on any failure, with nothing logged.
        boolean isDisplayed = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isDisplayed = element.isDisplayed();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
        }
        return isDisplayed;
    }

    /**
     * The purpose of this function is to check if the element is displayed or not dynamically, without it being validated.
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isDisplayedDynamicWithoutValidation(AppiumDriver driver, ExtentTest logger,
                                                       String locatorType, String locatorValue, String replaceText,
                                                       String testStep, int... seconds) {
        // Dynamic locator; false on any failure, with nothing logged.
        boolean isDisplayed = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isDisplayed = element.isDisplayed();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
        }
        return isDisplayed;
    }

    /**
     * The purpose of this function is to check if the element is selected or not
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isSelected(AppiumDriver driver, ExtentTest logger, String locatorType,
                              String locatorValue, String testStep, int... seconds) {
        // false covers both "not selected" and "lookup failed"; only the failure writes a fail
        // entry.
        boolean isSelected = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isSelected = element.isSelected();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return isSelected;
    }

    /**
     * The purpose of this function is to check if the element is selected or not dynamically
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isSelectedDynamic(AppiumDriver driver, ExtentTest logger, String locatorType,
                                     String locatorValue, String replaceText, String testStep, int... seconds) {
        // Dynamic form of isSelected; false on failure, logged as failed.
        boolean isSelected = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isSelected = element.isSelected();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return isSelected;
    }

    /**
     * The purpose of this function is to check if the element is selected or not, without it being validated.
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isSelectedWithoutValidation(AppiumDriver driver, ExtentTest logger, String locatorType,
                                               String locatorValue, String testStep, int... seconds) {
        // false on any failure, with nothing logged.
        boolean isSelected = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isSelected = element.isSelected();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
        }
        return isSelected;
    }

    /**
     * The purpose of this function is to check if the element is selected or not dynamically, without it being validated.
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : replaceText - String, to be replaced text, where you don't know the final destination of the element
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isSelectedDynamicWithoutValidation(AppiumDriver driver, ExtentTest logger, String locatorType,
                                                      String locatorValue, String replaceText, String testStep, int... seconds) {
        // Dynamic locator; false on any failure, with nothing logged.
        boolean isSelected = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType,
                    locatorValue.replace("Replace",replaceText), webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isSelected = element.isSelected();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
        }
        return isSelected;
    }

    /**
     * The purpose of this function is to clear the text in a box and enter text
     *
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : enterText - String, to be entered text into an element
     *         : testStep - String argument to be displayed as test step in the report
     */
    public void clearEnterText(AppiumDriver driver, ExtentTest logger, String locatorType,
                               String locatorValue, String enterText, String testStep, int... seconds) {
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            // Clearing first replaces the old value; sendKeys alone appends to it. Unlike
            // enterText, the keyboard is not hidden afterwards.
            element.clear();
            element.sendKeys(enterText);

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }

    /**
     * The purpose of this function is to check if the element is enabled or not, without it being validated.
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isEnabledWithoutValidation(AppiumDriver driver, ExtentTest logger, String locatorType,
                                              String locatorValue, String testStep, int... seconds) {
        // false on any failure, with nothing logged.
        boolean isEnabled = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isEnabled = element.isEnabled();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
        }
        return isEnabled;
    }

    /**
     * The purpose of this function is to check if the element is enabled or not
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean isEnabled(AppiumDriver driver, ExtentTest logger, String locatorType,
                             String locatorValue, String testStep, int... seconds) {
        // false covers both "disabled" and "lookup failed"; only the failure writes a fail entry.
        boolean isEnabled = false;
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            isEnabled = element.isEnabled();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return isEnabled;
    }

    /**
     * The purpose of this function is to clear the text in a box
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : testStep - String argument to be displayed as test step in the report
     */
    public void clearText(AppiumDriver driver, ExtentTest logger, String locatorType,
                          String locatorValue, String testStep, int... seconds) {
        // The screenshot is taken before clearing, so it shows the old text.
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            element.clear();
            logger.pass(testStep);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }

    /**
     * The purpose of this function is retrieve an attribute value
     * @param  : driver - Appium driver
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : AttributeName - String argument of particular attribute
     *         : testStep - String argument to be displayed as test step in the report
     */
    public String getAttributeValue(AppiumDriver driver, ExtentTest logger, String locatorType,
                                    String locatorValue, String AttributeName, String testStep, int... seconds) {
        // getAttribute returns null when the attribute is absent, so a found element can still
        // yield null instead of "NOT FOUND".
        String attributeValue = "NOT FOUND";
        try {
            System.out.println("*********************** "+testStep+" ***********************");
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait );

            attributeValue = element.getAttribute(AttributeName);

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
            logger.pass(testStep + " - " + attributeValue);
            scrollBasedOnElementCountAndPosition(driver, element);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
        return attributeValue;
    }

    /**
     * The purpose of this function is to hide keyboard
     * @param  : driver - Appium driver
     *
     */
    public void hideKeyBoard(AppiumDriver driver) {
        // The platformName capability must be set; toString on a missing capability throws
        // NullPointerException to the caller before either branch runs.
        String deviceOS = driver.getCapabilities().getCapability("platformName").toString();
        if (deviceOS.equalsIgnoreCase("iOS")) {
            try {
                // Taps a button named Done or DONE. If it is missing, nothing happens.
                driver.findElement(
                        By.xpath(
                                "//*[@name='Done' or @name='DONE']"))
                        .click();
            } catch (Exception e) {
            }
        } else {
            // The cast fails for a non-Android driver, and that ClassCastException is swallowed
            // like any other error.
            try {
                ((AndroidDriver) driver).hideKeyboard();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The purpose of this function is to scroll to an exact location or an element on screen
     * and can be used when you are trying to skip the scroll from start to desired element location
     * @param  : driver - Appium driver object
     *         : sourceX - int, element's x co-ordinate
     *         : sourceY - int, element's y co-ordinate
     *         : endX - int, element's x co-ordinate
     *         : endY - int, element's y co-ordinate
     *
     * NOTE - Provide element's co-ordinates whenever possible
     */

    public void scrollingAppBasedOnWidthAndHeight(AppiumDriver driver, int sourceX,
                                                  int sourceY, int endX, int endY, float percent) {

        try {
            System.out.println("Scrolling using swipeGesture");
            // The swipe area starts at the source point, is 1 px wide and sourceY - endY tall, so
            // sourceY must exceed endY; e.g. 1600 and 400 give a 1200 px area. percent is the
            // swipe length as a 0 to 1 fraction of that area. "mobile: swipeGesture" is a
            // UiAutomator2 Android command.
            Map<String, Object> params = new HashMap<>();
            params.put("left", sourceX);
            params.put("top", sourceY);
            params.put("width", 1);
            params.put("height", (sourceY - endY));
            params.put("direction", "up");
            params.put("percent", percent);
            params.put("duration", 3000);

            driver.executeScript("mobile: swipeGesture", params);
        } catch (Exception e) {
            System.out.println("Issue in scrolling");
            e.printStackTrace();
        }
    }
    /**
     * The purpose of this function is to scroll to an exact location or an element on screen
     * and can be used when you are trying to skip the scroll from start to desired element location
     * @param  : driver - Appium driver object
     *         : sourceX - int, element's x co-ordinate
     *         : sourceY - int, element's y co-ordinate
     *         : endX - int, element's x co-ordinate
     *         : endY - int, element's y co-ordinate
     *
     * NOTE - Provide element's co-ordinates whenever possible
     */

    public void scrollingAppBasedOnDragGesture(AppiumDriver driver, int sourceX,
                                               int sourceY, int endX, int endY) {

        try {
            System.out.println("Scrolling using swipeGesture");
            Map<String, Object> params = new HashMap<>();
            // "mobile: dragGesture" is a UiAutomator2 Android command that drags from the start
            // point to the end point in screen pixels. Errors are only printed.
            params.put("startX", sourceX);
            params.put("startY", sourceY);
            params.put("endX", endX);
            params.put("endY", endY);
            params.put("duration", 3000);

            driver.executeScript("mobile: dragGesture", params);

        } catch (Exception e) {
            System.out.println("Issue in scrolling");
            e.printStackTrace();
        }
    }

    /**
     * The purpose of this function is to scroll to an exact location or an element on screen
     * and can be used when you are trying to skip the scroll from start to desired element location
     * @param  : driver - Appium driver object
     *         : sourceX - int, element's x co-ordinate
     *         : sourceY - int, element's y co-ordinate
     *         : endX - int, element's x co-ordinate
     *         : endY - int, element's y co-ordinate
     *
     * NOTE - Provide element's co-ordinates whenever possible
     */

    public void scrollingAppBasedOnXYCoordinates(AppiumDriver driver, int sourceX,
                                               int sourceY, int endX, int endY) {

        try {
            System.out.println("Scrolling through the app");

            // Press at the source, hold 2 s, move to the end and release. The cast limits this to
            // Android; other drivers throw ClassCastException, which is printed.
            new TouchAction((AndroidDriver) driver).press(PointOption.point(sourceX, sourceY))
                    .waitAction(WaitOptions.waitOptions(Duration.ofSeconds(2)))
                    .moveTo(PointOption.point(endX, endY))
                    .release()
                    .perform();
        } catch (Exception e) {
            System.out.println("Issue in scrolling");
            e.printStackTrace();
        }
    }

    /**
     * The purpose of this function is to scroll once when the element lies below the scroll threshold
     * and is only active if the ScrollAtEachStep flag is true in the configuration
     * @param  : driver - Appium driver object
     *         : element - WebElement whose position is checked
     *
     * NOTE - x,y co-ordinates for scroll can be adjusted based on scroll UI in the app
     */

    public void scrollBasedOnElementCountAndPosition(AppiumDriver driver, WebElement element) {

        // Does nothing unless the ScrollAtEachStep flag parses as true.
        if(Boolean.parseBoolean(new Configuration().
                getCustomConfigFlag("ScrollAtEachStep"))){
            try {
                // Only StaleElementReferenceException is caught here. Other errors, such as a null
                // element, go to the caller.
                int y = element.getLocation().getY();
                System.out.println("Y Axis : " + y);
                // Example: devicewidth 1080 and deviceHeight 2400 drag at x = 108 from the
                // element's y up to y = 300, bringing it near the top. Only elements below
                // Variables.scrollThreshold trigger a scroll.
                if (y > Variables.scrollThreshold) {
                    scrollingAppBasedOnXYCoordinates(driver, Variables.devicewidth / 10, y,
                            Variables.devicewidth / 10, (Variables.deviceHeight / 8));
                    System.out.println("Scrolled at " + element.toString());
                }
            } catch (StaleElementReferenceException e) {
            }
        }
    }

    /**
     * The purpose of this function is to scroll till drop down item is found and select
     * and can be used only for Android
     * @param  : driver - Appium driver object
     *         : logger - ExtentTest object
     *         : locatorType - String argument type of Locator Type
     *         : locatorValue - String argument for locator
     *         : dropDownValue - String argument of item to be selected from drop down
     *         : testStep - String argument to be displayed as test step in the report
     */
    public boolean selectScrollableDropDown(AppiumDriver driver, ExtentTest logger, String locatorType, String locatorValue, String dropDownValue, String testStep, int... seconds) {
        // Android only, because the scroll helper casts to AndroidDriver. Returns true only after
        // clicking an entry whose text equals dropDownValue, ignoring case.
        boolean countryFinder = false;
        // The list must not be null: an unknown locatorType yields null and size() throws outside
        // any catch. An empty list returns false at once.
        List<WebElement> listCountry = getAllElementsForCountry(driver, logger, locatorType, locatorValue, testStep);
        System.out.println(listCountry.size());
        int toX = 0;
        int toY = 0;
        int lstsize = listCountry.size();
        for(int i = 0; i <= (lstsize-1); i++){

            // The scroll target is taken from the second entry, 10 px above it, so each scroll
            // drags the last visible entry up to just above where the second sat. With a single
            // entry the target stays (0, 0).
            if(i == 1){
                toX = listCountry.get(i).getLocation().getX();
                toY = listCountry.get(i).getLocation().getY()-10;
            }
            try {
                System.out.println(listCountry.get(i).getText());

                if (listCountry.get(i).getText().equalsIgnoreCase(dropDownValue)) {
                    listCountry.get(i).click();
                    countryFinder = true;
                    logger.pass(testStep + " - " + dropDownValue);
                    return countryFinder;
                }else if(i == (lstsize-1)) {

                    // When the last visible entry does not match, it is dragged up, the list is
                    // reloaded and the index resets.
                    String lastText = listCountry.get(i).getText();
                    scrollingAppBasedOnXYCoordinates(driver, listCountry.get(i).getLocation().getX(),
                            listCountry.get(i).getLocation().getY(), toX, toY);
                    listCountry = getAllElementsForCountry(driver, logger, locatorType, locatorValue, testStep);
                    lstsize = listCountry.size();
                    if (lstsize == 0 || listCountry.get(lstsize - 1).getText().equals(lastText)) {
                        return countryFinder;
                    }
                    i = 0;
                }
            } catch (Exception e) {
               // Per-entry errors, such as entries gone stale after a scroll, are printed and the
               // loop moves to the next index.
               e.printStackTrace();
            }
        }
        return countryFinder;
    }

    /**
     * Returns all elements of dropdown
     * @param driver
     * @param logger
     * @param locatorType
     * @param locatorValue
     * @param testStep
     * @param seconds
     */
    public List<WebElement> getAllElementsForCountry(AppiumDriver driver, ExtentTest logger, String locatorType, String locatorValue, String testStep, int... seconds) {

        // Writes no pass or fail entry. Failures give an empty list; an unknown locatorType gives
        // null.
        List<WebElement> element= new ArrayList<>();
        try {
            WebDriverWait webWait = settingWebWait(driver, seconds);


            element = getWebElements(driver, locatorType, locatorValue, webWait );

            if(Boolean.parseBoolean(new Configuration().
                    getCustomConfigFlag("ScreenshotForAllSteps"))){

                addFieldLevelScreenshotsToLogs(driver, logger);
            }
        } catch (Exception e) {
        }
        return element;
    }

    /**
     * Get location of the web element in a concatenated string
     * @param driver
     * @param logger
     * @param locatorType
     * @param locatorValue
     * @param testStep
     * @param seconds
     */

    public String getLocation(AppiumDriver driver, ExtentTest logger, String locatorType, String locatorValue, String testStep, int... seconds) {

        StringBuilder location= new StringBuilder();
        try {
            WebDriverWait webWait = settingWebWait(driver, seconds);
            WebElement element = getWebElement(driver, locatorType, locatorValue, webWait);
            // Format is "x-y", e.g. 120-480. A negative x gives "-5-480", so splitting on '-'
            // needs care. Returns an empty string on failure.
            location.append(element.getLocation().getX() + "-" + element.getLocation().getY());
        } catch (Exception e) {
        }
        return location.toString();
    }

    /**
     * The purpose of this function is to perform the Azure login through adb taps and text input
     * on the device named by the current thread, for both landscape and portrait orientation
     *
     * @param  : azureID - String, login id to be typed
     *
     */
    public void performAzureLogin(String azureID) {
        try {
            // Escape single quotes so the id stays one quoted shell argument
            String escapedId = String.valueOf(azureID).replace("'", "'\\''");
            if (Variables.orientationLandscape) {

                // The adb serial is the current thread's name, so this must run on a thread named
                // after the target device's serial. bash -l loads the login profile so adb is
                // found on PATH. Each waitFor keeps the taps and text in order. Exit codes are
                // ignored, so a failed adb call does not stop the later steps. Coordinates are
                // fixed pixels for the landscape layout.
                Process process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input tap 750 480"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input text '" + escapedId + "'"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input tap 1190 410"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input text 'pwd'"});
                process.waitFor();

                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input tap 1180 420"});
                process.waitFor();
            } else {
                // Fixed pixel coordinates for the portrait layout; same step order as the
                // landscape branch.
                Process process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input tap 441 843"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input text '" + escapedId + "'"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input tap 787 740"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input text 'pwd'"});
                process.waitFor();

                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb -s " + Thread.currentThread().getName() + " shell input tap 799 802"});
                process.waitFor();
            }
        } catch (IOException e) {
            // An interrupt while waiting is only printed, and the remaining adb steps are skipped.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same tap and text sequence but without -s, so adb refuses to run when more than one device
     * is attached, and each step fails with only an exit code nobody reads. It types the fixed
     * text 'username'.
     */
    public void performAzureLogin_Original() {
        try {
            if (Variables.orientationLandscape) {

                Process process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input tap 750 480"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input text 'username'"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input tap 1190 410"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input text 'pwd'"});
                process.waitFor();

                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input tap 1180 420"});
                process.waitFor();
            } else {
                Process process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input tap 441 843"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input text 'username'"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input tap 787 740"});
                process.waitFor();
                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input text 'pwd'"});
                process.waitFor();

                process = Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input tap 799 802"});
                process.waitFor();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The purpose of this function is to perform touch actions on mobile using coordinates
     * @param  : driver - AppiumDriver object
     *         : x,y values of the specific coordinate
     *
     */
    public void performTouchOnCoordinates(AppiumDriver driver, int x, int y) {

        try {
            System.out.println("Executing");
            // The process is not waited for, so the tap may not have happened when this returns.
            // Without -s, this needs exactly one attached device.
            Runtime.getRuntime().exec(new String[]{"bash", "-l", "-c", "adb shell input tap " + x + " " + y});
            System.out.println("Executed");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The purpose of this function is to wait for element until it disappears
     *
     * @param  : driver - AppiumDriver object
     *         : locatorValue - String locator value argument
     *         : seconds - Number of seconds to set WebDriverWait
     *
     */
    public void waitUntilInvisibility(AppiumDriver driver, ExtentTest logger, String locatorType, String locatorValue,
                                      String testStep, int... seconds) {
        try{
            // locatorValue is always looked up as an id, whatever locatorType says. Each pass can
            // take the full wait timeout, plus the 2 s pause, plus any implicit wait on the
            // recheck.
            WebDriverWait webWait = settingWebWait(driver, seconds);
            try {
                if(driver == null)
                    System.out.println(driver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean isDisplayed = true;
            do {
                try {
                    webWait.until(ExpectedConditions.invisibilityOfElementLocated
                            (By.id(locatorValue)));
                    // Pauses 2 s before the recheck so an element that reappears right after
                    // vanishing is still caught.
                    extraWait(2000);
                    isDisplayed = driver.findElement(By.id(locatorValue)).isDisplayed();
                    System.out.println(isDisplayed);
                } catch (NoSuchElementException e) {
                    isDisplayed = false;
                } catch (Exception e) {
                    isDisplayed = true;
                    System.out.println("Issue in invisibility");
                }
            } while (isDisplayed);
            logger.pass(testStep);
        } catch (Exception e) {
            e.printStackTrace();
            logger.fail(testStep);
            logger.debug(e.getCause() != null ? e.getCause().getMessage() : e.toString());
            addScreenshotToLogs(driver, logger);
        }
    }

    public void iOSScrollPage(AppiumDriver driver) {
        Dimension size = driver.manage().window().getSize();
        int width = size.getWidth();
        int height = size.getHeight();

        System.out.println(width + " -- " + height);

        // Fixed coordinates; the window size is only printed. The first gesture follows a curved
        // path of six 700 ms moves, about 4.2 s, from near the left edge at (5, 892) to (150,
        // 750).
        int startX = 5;
        int startY =892;
        int endX = 150;
        int endY = 750;

        PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
        Sequence swipe = new Sequence(finger, 1);

        // Move to the start position and press down
        swipe.addAction(finger.createPointerMove(Duration.ZERO, PointerInput.Origin.viewport(), startX, startY));
        swipe.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));

        // Move in steps towards the end position
        swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), 20, 880));
        swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), 50, 850));
        swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), 80, 820));
        swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), 100, 800));
        swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), 120, 780));
        swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), endX, endY));

        // Release the finger
        swipe.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));

        // Perform the swipe
        driver.perform(Arrays.asList(swipe));

        /****************Scroll2********/

        startX = 400;
        // The second gesture is a straight 500 px upward drag at x = 400 lasting 700 ms.
        startY=700;
        endX = 400;
        endY=200;

        finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
        swipe = new Sequence(finger, 1);

        // Move to the start position and press down
        swipe.addAction(finger.createPointerMove(Duration.ZERO, PointerInput.Origin.viewport(), startX, startY));
        swipe.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
        swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), endX, endY));

        // Release the finger
        swipe.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));

        // Perform the swipe
        driver.perform(Arrays.asList(swipe));

        /************Scroll3***********/
        startX = 600;
        // The third gesture moves only 1 px, so it acts as a 700 ms press and release at (600,
        // 800). Each gesture is performed separately, one after another.
        startY=800;
        endX = 600;
        endY=801;

        finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
        swipe = new Sequence(finger, 1);

        // Move to the start position and press down
        swipe.addAction(finger.createPointerMove(Duration.ZERO, PointerInput.Origin.viewport(), startX, startY));
        swipe.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
        swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), endX, endY));

        // Release the finger
        swipe.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));

        // Perform the swipe
        driver.perform(Arrays.asList(swipe));
    }


    public void closeRecentAndroidApp(AppiumDriver driver){

        // Opens the app switcher through /usr/local/bin/adb. clear_all is the id in one specific
        // launcher; on other launchers findElement throws to the caller.
        executeADBCommand("adb shell input keyevent KEYCODE_APP_SWITCH");
        driver.findElement(By.id("com.sec.android.app.launcher:id/clear_all")).click();
    }

    private static void executeADBCommand(String command) {
        try {
            // exec(String) splits the command on whitespace without a shell, so quotes and pipes
            // are not interpreted, and the binary must be in /usr/local/bin. Stdout is read to the
            // end before waitFor so a full output pipe cannot block the child. Stderr is not read.
            Process process = Runtime.getRuntime().exec("/usr/local/bin/"+command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                System.out.println(line);
            }
            process.waitFor();
        } catch (Exception e) {
            System.err.println("Error executing command: " + command);
            e.printStackTrace();
        }
    }
}
