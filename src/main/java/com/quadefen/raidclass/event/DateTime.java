package com.quadefen.raidclass.event;

/**
 * Event timestamp with the month through second fields held in bytes.
 */
public class DateTime
{
	int year;		//year
	byte month;		//1-12
	byte day;		//1-31
	byte hour;		//0-23
	byte minute;	//0-59
	byte second;	//0-59
	

	public
	DateTime(int year, byte month, byte day, byte hour, byte minute, byte second)
	{
		setDateTime(year, month, day, hour, minute, second);
	}

	public
	DateTime()
	{
	}

	public int
	getYear()
	{
		return this.year;
	}

	public int
	getMonth()
	{
		// Masking turns the stored byte back into 0-255 rather than a negative number.
		return (this.month & 0xFF);
	}

	public int
	getDay()
	{
		return (this.day & 0xFF);
	}

	public int
	getHour()
	{
		return (this.hour & 0xFF);
	}

	public int
	getMinute()
	{
		return (this.minute & 0xFF);
	}

	public int
	getSecond()
	{
		return (this.second & 0xFF);
	}

	public void
	setDateTime(int year, int month, int day, int hour, int minute, int second)
	{
		// Values are cut to one byte with no range check; 300 would be kept as 44.
		this.year = year;
		this.month = (byte)month;
		this.day = (byte)day;
		this.hour = (byte)hour;
		this.minute = (byte)minute;
		this.second = (byte)second;
	}

	/**
	 *
	 * method: toString()
	 *
	 * return : "'year'-'month'-'day'-'hour'-'minute'-'second'"
	 * 			String type
	 */
	@Override
	public String
	toString()
	{
		// The raw bytes are printed without zero padding, so 9 o'clock shows "9", not "09".
		return (Integer.toString(this.year, 10) + "-" +
			this.month + "-" +
			this.day + "-" +
			this.hour + "-" +
			this.minute + "-" +
			this.second);
	}

	/**
	 *
	 * method: compare()
	 *
	 * return: < 0 if this date is less than thisDate,
	 * 			= 0 if this date equals thisDate,
	 *			> 0 if this date is greater than thisDate
	 *			(sequence is year, month, day, hour, minute, second)
	 */
	public int
	compare(DateTime thisDate)
	{
		int result = 0;
		result = this.year - thisDate.year;

		if(result==0){
			// Fields are compared most significant first; the first difference decides the sign.
			result = this.month - thisDate.month;

			if(result==0){
				result = this.day - thisDate.day;

				if(result==0){
					result = this.hour - thisDate.hour;

					if(result==0){
						result = this.minute - thisDate.minute;

						if(result==0){
							result = this.second - thisDate.second;
						}
					}
				}
			}
		}
		return result;
	}

}
