/*
 * Turns a stream of ECG samples with millisecond timestamps into a beats-per-minute value, one
 * call per sample. The first part of the stream trains a slope threshold and decides whether beats
 * show as upward or downward spikes. After that, each call scans a ten-second sample buffer for
 * spikes whose center stands out from both window ends by more than the threshold. Spikes closer
 * than half the last accepted beat period are merged, the newest inter-beat intervals pass a
 * spread test and a range test, and the rate comes from the last interval. A result of -1 means no
 * valid rate yet or a rejected one, and any configuration call must come after setParameters,
 * which restores the defaults.
 */
package com.elvazo.biophysicalprocessing;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

public class ECGtoHRAlgorithm {
	private double mSamplingRate;
	/**
	 * Training and buffer sizes are counted in samples; the window size is kept even so that a
	 * center sample sits exactly half a window from each end.
	 */
	private int mECGDataBufferSize, mNumTrainingSamples, mHalfWindowSize,mWindowSize;
	private double mSlopeThreshold=0;
	private static double mSlopeMultiplier = 0.75;  // used to compute the slope threshold based on the initial set of slope with peak values
	/**
	 * The slope window spans 0.1 s of samples but is never fewer than four samples.
	 */
	private static double mWindowLengthSec=0.1;
	private static int mMinWindowSize = 4;
	private List<Double> mTrainingData = new ArrayList<Double>();
	private int mDefaultTrainingPeriod = 10; 
	/**
	 * mRWave is true when training found upward spikes dominant, and it selects which peak shape
	 * and slope sign the later scans accept.
	 */
	private boolean mTrainingCompleted = false,mRWave;
	private List<Double> mPeakECGData = new ArrayList<Double>();
	private List<Long> mPeakTimestamps = new ArrayList<Long>();
	private List<Double> mECGDataPoints = new ArrayList<Double>();
	private List<Long> mTimeStampPoints = new ArrayList<Long>();
	/**
	 * One 0/1 flag per scanned position; position i marks sample i + mHalfWindowSize.
	 */
	private List<Integer> mRPeaksDataPoints = new ArrayList<Integer>();
	/**
	 * Last rate that passed every test, -1 until then; it sets the minimum spacing allowed between
	 * peaks.
	 */
	private int mLastknownheartrate = -1;
	/**
	 * Number of newest inter-beat intervals fed to the spread test on each scan; a rate needs this
	 * many peaks plus one.
	 */
	private int mRRIntervalBufferSize = 1;
	/**
	 * Accepted rate range in beats per minute.
	 */
	private int mHeartRateUpperLimitTest=215,mHeartRateLowerLimitTest = 30;
	private double mStandardDeviationTestLimit=100;// the upper limit of standard test to detect if there is a motion artifact
	/**
	 * Rolling statistics window holding at most mRRIntervalBufferSize interval values in
	 * milliseconds; it is replaced whenever that size changes.
	 */
	DescriptiveStatistics mRRIntervalBuffer =new DescriptiveStatistics(mRRIntervalBufferSize);
	int mHeartRate = -1;
	int[] mHeartRateArray;
	
	public ECGtoHRAlgorithm(double samplingRate){
		// Uses a ten-second training period and a single-interval spread test.
		setParameters(samplingRate,mDefaultTrainingPeriod);
	}

	public ECGtoHRAlgorithm(double samplingRate,int trainingPeriod,int numberBeatsToAverage ){
		// The interval count is set after setParameters because its reset step restores the count
		// to one.
		setParameters(samplingRate,trainingPeriod);
		mRRIntervalBufferSize = numberBeatsToAverage;
		mRRIntervalBuffer.clear();
		mRRIntervalBuffer =new DescriptiveStatistics(mRRIntervalBufferSize);
	}
	
	/**
	 * Must follow setParameters or resetParameters, which restore these limits to 100, 1, 215 and
	 * 30. The deviation limit is in milliseconds because the intervals are timestamp differences.
	 */
	public void setStaticticalLimitsTest(int testLimit,int statiscalLimitTestBufferSize,int heartRateUpperLimitTest,int heartRateLowerLimitTest ){
		mStandardDeviationTestLimit =testLimit;
		mRRIntervalBufferSize = statiscalLimitTestBufferSize;
		mRRIntervalBuffer.clear();
		mRRIntervalBuffer =new DescriptiveStatistics(mRRIntervalBufferSize);
		mHeartRateUpperLimitTest =heartRateUpperLimitTest;
		mHeartRateLowerLimitTest =heartRateLowerLimitTest;
	}
	
	public void setParameters(double samplingRate,int trainingPeriod){
		resetParameters();
		mSamplingRate = samplingRate;
		// At 256 Hz, 0.1 s gives 25.6, which rounds to 26 and is already even, so the half window
		// is 13; at 250 Hz, 25 becomes 26; at 30 Hz, 3 is raised to 4.
		mWindowSize=  (int) Math.round(mWindowLengthSec*mSamplingRate);	

		// ensures there is a center sample in the middle of the QRS complex
		if(mWindowSize<mMinWindowSize){
			mWindowSize = mMinWindowSize;
		}
		
		long rem = mWindowSize % 2;
		if (rem != 0) { 
			mWindowSize++;
		}
		
		mHalfWindowSize = mWindowSize / 2;
		// The cast applies to the rate before the multiplication, so 250.5 Hz with 10 s gives 2500
		// samples.
		mNumTrainingSamples=(int) mSamplingRate * trainingPeriod;
		// The scan buffer always holds ten seconds of samples, whatever the training period.
		mECGDataBufferSize=(int) mSamplingRate*10;		
	}
	
	/**
	 * Clears all learned state and restores every test limit and the interval count to their
	 * defaults, so settings from the three-argument constructor or setStaticticalLimitsTest are
	 * lost.
	 */
	public void resetParameters(){

		mTrainingCompleted=false;
		mSlopeThreshold=0;
		
		mECGDataPoints.clear();
		mTimeStampPoints.clear();
		mRPeaksDataPoints.clear();

		mLastknownheartrate=-1;
		mRRIntervalBufferSize = 1;
		mHeartRateUpperLimitTest=215;
		mHeartRateLowerLimitTest = 30;
		mStandardDeviationTestLimit = 100;
		mRRIntervalBuffer.clear();
		mRRIntervalBuffer =new DescriptiveStatistics(mRRIntervalBufferSize);
		mHeartRate = -1;
		mTrainingData.clear();
	}
	
	/**
	 * Applies the single-sample conversion in order; timestampInMilliSec must be at least as long
	 * as ecgData.
	 */
	public double[] ecgToHrConversion(double[] ecgData,long[] timestampInMilliSec){
		
		double[] returnArray = new double[ecgData.length];
		
		for(int i=0;i< ecgData.length;i++){
			returnArray[i] = ecgToHrConversion(ecgData[i],timestampInMilliSec[i]);
		}
		
		return returnArray;
		
		
	}
	
	/**
	 * Unlike resetParameters, this keeps the test limits and the interval count and discards only
	 * the learned threshold, buffers and rates.
	 */
	public void retrain(boolean trigger){
		if(trigger==true){
			mTrainingCompleted = false;
			mSlopeThreshold=0;
			
			mECGDataPoints.clear();
			mTrainingData.clear();
			mTimeStampPoints.clear();
			mRPeaksDataPoints.clear();

			mLastknownheartrate=-1;
			mHeartRate = -1;
			mRRIntervalBuffer.clear();
			mRRIntervalBuffer =new DescriptiveStatistics(mRRIntervalBufferSize);
		}
	}
	
	
	/**
	 * Every sample joins the scan buffer, training samples included, so with the default
	 * ten-second training the first sample after training already fills it.
	 */
	public double ecgToHrConversion(double ecgData,long timestampInMilliSec){
	
		mECGDataPoints.add(ecgData);
		mTimeStampPoints.add(timestampInMilliSec);
		
		if(mTrainingCompleted==false){
			mTrainingData.add(ecgData);
			if(mTrainingData.size()>=mNumTrainingSamples){
								
				List<Double> slope1 = new ArrayList<Double>();
				DescriptiveStatistics slopeGrp1 = new DescriptiveStatistics(); 
				
		        List<Double> slope2 = new ArrayList<Double>();
		        DescriptiveStatistics slopeGrp2 = new DescriptiveStatistics(); 
		        
		        slope1.clear();
		        slope2.clear();
		        
		        List<Double> lowerDataSubList = new ArrayList<Double>();
		        List<Double> middleDataSubList = new ArrayList<Double>();
		        List<Double> upperDataSubList = new ArrayList<Double>();
		        	        
		        // Three views offset by 0, a half window and a full window; element i of each is
		        // the left end, center and right end of window i. This needs more training samples
		        // than the window size.
		        lowerDataSubList = mTrainingData.subList(0, mNumTrainingSamples-mWindowSize);
		        middleDataSubList = mTrainingData.subList(mHalfWindowSize, mNumTrainingSamples-mHalfWindowSize);
		        upperDataSubList = mTrainingData.subList(mWindowSize, mNumTrainingSamples);

		        // slope1 is left minus center and slope2 is right minus center, so both negative
		        // means the center rises above both ends.
		        slope1  = subtractTwoList(lowerDataSubList,middleDataSubList);
		        slope2  = subtractTwoList(upperDataSubList,middleDataSubList);
		        
		        for(int i=0;i<mNumTrainingSamples-mWindowSize;i++){
		        	// Both ends higher marks a downward spike, scored by the mean end-to-center
		        	// step: left 0.2, center -0.8 and right 0.0 give slopes 1.0 and 0.8, a score
		        	// of 0.9.
		        	if ((slope1.get(i) > 0) && (slope2.get(i) > 0)){
		        		slopeGrp2.addValue((slope1.get(i)+ slope2.get(i))/2); 
		        	} else if ((slope1.get(i) < 0) && (slope2.get(i) < 0)){
		        		 // Both ends lower marks an upward spike, scored the same way.
		        		 slopeGrp1.addValue(Math.abs(slope1.get(i)+ slope2.get(i))/2);
		        	}		   
		        }
		        
		        // Upward is chosen unless the strongest downward score exceeds the strongest
		        // upward one by more than 40 percent; maxima of 1.0 up and 1.3 down keep upward,
		        // since 1.4 > 1.3. The threshold is 0.75 of the winning maximum.
		        if(slopeGrp1.getMax()*1.40>slopeGrp2.getMax()){
		        	mRWave = true;
		        	mSlopeThreshold = mSlopeMultiplier*slopeGrp1.getMax();
		        }else{
		        	mRWave = false;
		        	mSlopeThreshold = mSlopeMultiplier*slopeGrp2.getMax();
		        }
		        
		        mTrainingCompleted = true;
		        mTrainingData.clear();
		        // The sample that completes training still yields -1.
		        return -1;
			}							
			else{
				return -1;
			}

		}else{
			
			return computeHeartRate();
			
		}
	}

	private int computeHeartRate(){

		// Until ten seconds of samples are buffered, the previous result is returned, which is -1
		// after training or retraining.
		if(mECGDataPoints.size()<mECGDataBufferSize){
			return mHeartRate;
		}else{
			
			for(int i=0;i<mECGDataBufferSize-mECGDataPoints.size() ;i++){
				mECGDataPoints.remove(i);
			}
			
			mRPeaksDataPoints.clear();	// stores the R peak locations (0/1)
	        List<Double> slope1 = new ArrayList<Double>();
	        List<Double> slope2 = new ArrayList<Double>();
	                
	        List<Double> lowerDataSubList = new ArrayList<Double>();
	        List<Double> middleDataSubList = new ArrayList<Double>();
	        List<Double> upperDataSubList = new ArrayList<Double>();
	        List<Double> midPlusOneDataSubList = new ArrayList<Double>();
	        List<Double> midMinusOneDataSubList = new ArrayList<Double>();

	        // Same window alignment as in training, applied to the first mECGDataBufferSize
	        // samples; the views one sample either side of the center test for a strict local
	        // extreme.
	        lowerDataSubList = mECGDataPoints.subList(0, mECGDataBufferSize-mWindowSize);
	        upperDataSubList = mECGDataPoints.subList(mWindowSize,mECGDataBufferSize);
	        
	        middleDataSubList = mECGDataPoints.subList(mHalfWindowSize, mECGDataBufferSize-mHalfWindowSize);
	        midPlusOneDataSubList = mECGDataPoints.subList(mHalfWindowSize+1, mECGDataBufferSize-mHalfWindowSize+1);
	        midMinusOneDataSubList = mECGDataPoints.subList(mHalfWindowSize-1, mECGDataBufferSize-mHalfWindowSize-1);

	        slope1  = subtractTwoList(lowerDataSubList,middleDataSubList);
	        slope2  = subtractTwoList(upperDataSubList,middleDataSubList);
	        
	        int index = 0;
	        
	        for(index=0;index<mECGDataBufferSize-mWindowSize;index++){
	        	
	            int peakconditionvalue = 0; // to note is this is a peak
	            int signconditionvalue = 0; // to check if the slopes are of the same sign
	            int thresholdingCondition = 0; // checks if the value passes a threshold on slope
	            
	            if(mRWave==true){
                    // For upward beats, a peak needs a strict local maximum at the center and a
                    // center above both window ends.
                    if ((middleDataSubList.get(index) > midMinusOneDataSubList.get(index)) && (middleDataSubList.get(index) > midPlusOneDataSubList.get(index))) {
                        peakconditionvalue = 1;
                    }
                    
                    if ((slope1.get(index) < 0) && (slope2.get(index) < 0)) {
                    	signconditionvalue = 1;
                    }   	
	            }else{
	            	
                    // Mirror case for downward beats: a strict local minimum with the center below
                    // both ends.
                    if ((middleDataSubList.get(index) < midMinusOneDataSubList.get(index)) && (middleDataSubList.get(index) < midPlusOneDataSubList.get(index))) {
                        peakconditionvalue = 1;
                    }   
                    
                    if ((slope1.get(index) > 0) && (slope2.get(index) > 0)) {
                    	signconditionvalue = 1;
                    }
	            }
	            
	            
                // Both slopes must exceed the trained threshold in size, so small ripples that
                // happen to be local extremes are dropped.
                if( (Math.abs(slope1.get(index))>mSlopeThreshold)&&(Math.abs(slope2.get(index))>mSlopeThreshold) ){
                	thresholdingCondition = 1;
                }
                
                int rPeak=0;
                
                if ((thresholdingCondition == 1) && (peakconditionvalue == 1) && (signconditionvalue == 1)) {
                	rPeak = 1;
                }
                
                mRPeaksDataPoints.add(rPeak);
	        }
	        
	        mPeakTimestamps.clear();
	        mPeakECGData.clear();

	        for(index=0;index<mRPeaksDataPoints.size();index++){
	        	if(mRPeaksDataPoints.get(index)==1){
	        		 // Flag i refers to the window center, so the sample and its timestamp are
	        		 // read half a window further on.
	        		 mPeakTimestamps.add(mTimeStampPoints.get(index+mHalfWindowSize));
	        		mPeakECGData.add(mECGDataPoints.get(index+mHalfWindowSize));
	        	}
	        }

	        // Minimum peak spacing in ms is half the last accepted beat period, 30000 / rate: 75
	        // bpm gives 400 ms. With no rate yet (-1) this is 30000, capped to 500 ms.
	        long halfBeatSize = (long) (1000.0/ Math.abs(mLastknownheartrate/60.0)*0.5);
	        
	        if(halfBeatSize>500){
	        	halfBeatSize = 500;
	        }
	        
	        index=0;
	        
	        boolean continueLoop = true;
	        
	        // remove false peaks which are too close to each other
	        while(continueLoop==true){	
	        	
	        	// When two neighbours are too close, the weaker one is removed and the index stays
	        	// put, so the survivor is compared with the next peak. The loop ends when fewer
	        	// than two peaks remain or the last pair is reached.
	        	if(mPeakECGData.size()>=2&& index<mPeakECGData.size()-1){
				
		        	long timestampDiff = mPeakTimestamps.get(index+1)-mPeakTimestamps.get(index);
		        	
		        	if(timestampDiff<halfBeatSize){
		        		
		        		if(mRWave==true){
		        		
			        		// Upward beats keep the higher sample; downward beats keep the lower
			        		// one.
			        		if(mPeakECGData.get(index)>mPeakECGData.get(index+1)){
			        			mPeakECGData.remove(index+1);
			        			mPeakTimestamps.remove(index+1);
			        		}else{
			        			mPeakECGData.remove(index);
			        			mPeakTimestamps.remove(index);
			        		}
		        		}else{
		        			
			        		if(mPeakECGData.get(index)<mPeakECGData.get(index+1)){
			        			mPeakECGData.remove(index+1);
			        			mPeakTimestamps.remove(index+1);
			        		}else{
			        			mPeakECGData.remove(index);
			        			mPeakTimestamps.remove(index);
			        		}
		        			
		        		}
				        
				    }else{
				    	index++;
				    }
	        	
	        	}else{
	        		continueLoop=false;
	        	}	      
	        }

	        // After merging, adjacent peaks are at least halfBeatSize apart, so every interval
	        // below is at least that long.
	        int numberPeaks  = mPeakECGData.size();
	        	        
	        // true if there are enough R peaks in the buffer to get mRRIntervalBufferSize inter-beat intervals
	        if(numberPeaks>=mRRIntervalBufferSize+1){
		        List<Long> interBeatIntervals = new ArrayList<Long>();
		        // Pairs the last k peak times with the k before them; for k = 1 this is just the
		        // newest interval, so peaks at 1000 and 1800 ms give 800.
		        interBeatIntervals = subtractTwoListLong(mPeakTimestamps.subList(numberPeaks-mRRIntervalBufferSize,numberPeaks),mPeakTimestamps.subList(numberPeaks-mRRIntervalBufferSize-1,numberPeaks-1));
		        
		        // to run a test for motion artifact; perfoms a statistical test for the standard deviations between intr-beat intervals in the [mRRIntervalBufferSize]
		        for(int i=0;i<mRRIntervalBufferSize;i++){
		        	// The rolling window drops older values, so only the newest k intervals are
		        	// tested; the same intervals are added again on each call while they remain in
		        	// the buffer.
		        	mRRIntervalBuffer.addValue(interBeatIntervals.get(i));
		        }
		        
		        double s = mRRIntervalBuffer.getStandardDeviation();
		        
		        if(mStandardDeviationTestLimit<s ){
		        	mHeartRate = -1;
		        }else{
		        	// The rate comes from the newest interval: 60000 / 800 ms = 75 bpm, truncated
		        	// toward zero.
		        	mHeartRate = (int) (60000l/interBeatIntervals.get(mRRIntervalBufferSize-1)) ;	       
		        	// checks if the current HR is in the correct range
		        	if( (mHeartRate>mHeartRateUpperLimitTest)||(mHeartRate<mHeartRateLowerLimitTest) ){
		        		mHeartRate = -1;
		        	}else{
		        		// Only an accepted rate updates the peak spacing used on later calls.
		        		mLastknownheartrate = mHeartRate;
		        	}
		        }        
	        }else{
	        	mHeartRate = -1;
	        }	
	        
	        // Dropping the oldest sample and its timestamp slides the ten-second window by one
	        // sample per call once the buffer is full.
	        mRPeaksDataPoints.remove(0);
	        mECGDataPoints.remove(0);	
	        mTimeStampPoints.remove(0);
	        
	        return mHeartRate;
		}
	}

	/**
	 * Element-wise a minus b over the length of a; b must be at least as long.
	 */
	private List<Double> subtractTwoList(List<Double> a,List<Double> b){
		 List<Double> result = new ArrayList<Double>(a.size());
		   for (int i = 0; i < a.size(); i++) {
		    result.add(  a.get(i) - b.get(i));
		   }
		   return result;
	}
	private List<Long> subtractTwoListLong(List<Long> a,List<Long> b){
		 List<Long> result = new ArrayList<Long>(a.size());
		   for (int i = 0; i < a.size(); i++) {
		    result.add(  a.get(i) - b.get(i));
		   }
		   return result;
	}
	
}
